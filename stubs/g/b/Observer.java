package g.b;

/**
 * Stands in for RxJava 2's io.reactivex.Observer under the obfuscated package g.b: the served interface itself,
 * so an implementor can be passed to subscribe().
 */
public interface Observer<T> extends io.reactivex.Observer<T> {
}
