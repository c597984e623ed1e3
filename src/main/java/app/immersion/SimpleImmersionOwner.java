package app.immersion;

/**
 * <p>使用方法:懒加载的Fragment实现此接口
 */

public interface SimpleImmersionOwner {
    /**
     * @return true为启用ImmersionBar，false为关闭
     */
    boolean isImmersionEnabled();

    /**
     * 懒加载
     */
    void lazyLoadData();
}
