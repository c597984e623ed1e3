package cn.torlaro.module_arch.architecture.mvp;

/**
 * Result of one request: the unwrapped data, or a code and message. Java, so implementations may
 * write the parameters nullable or not.
 */
public interface MCallback<T> {

    void onSuccess(T t);

    void onFailure(String code, String message);
}
