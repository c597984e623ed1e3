/*
 * onResume, setUserVisibleHint and onHiddenChanged all lead to tryLazyLoad, which runs
 * lazyLoadData at most once per instance.
 */
package cn.torlaro.module_arch.architecture.mvp

/**
 * An MVP fragment that loads its data the first time it is shown to the user (resumed, visible
 * and not hidden), not when it is created by a pager.
 */
abstract class BaseLazyFragmentMvp<V : IContractMvp.IView, P : IContractMvp.IPresenter<V>> : BaseFragmentMvp<V, P>() {

    /**
     * Set before lazyLoadData runs and never reset, so a throw there is not retried.
     */
    private var lazyLoaded = false

    abstract fun lazyLoadData()

    override fun onResume() {
        super.onResume()
        tryLazyLoad()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) tryLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) tryLazyLoad()
    }

    @Suppress("DEPRECATION")
    private fun tryLazyLoad() {
        // Example: a pager's off-screen page is resumed with the hint false. It loads only when it
        // is swiped in and the hint becomes true.
        if (!lazyLoaded && isResumed && userVisibleHint && !isHidden) {
            lazyLoaded = true
            lazyLoadData()
        }
    }
}
