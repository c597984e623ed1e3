/*
 * Each of onResume, setUserVisibleHint and onHiddenChanged re-checks the same conditions through
 * tryLazyLoad, so whichever call completes them runs lazyLoadData, and it runs only once.
 */
package cn.torlaro.module_arch.architecture.mvvm

/**
 * An MVVM fragment that loads its data the first time it is shown to the user (resumed, visible
 * and not hidden), not when it is created by a pager.
 */
abstract class BaseLazyFragmentMVVM : BaseFragmentMVVM() {

    /**
     * Set before lazyLoadData runs and never reset, so a recreated view or a later resume loads
     * nothing.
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
        if (!lazyLoaded && isResumed && userVisibleHint && !isHidden) {
            lazyLoaded = true
            lazyLoadData()
        }
    }
}
