package app.immersion;

/**
 * 可见时监听
 */
public interface VisibilityListener {
    /**
     * 可见状态改变
     */
    void onVisibilityChanged(boolean isVisible, int isHidden);
}
