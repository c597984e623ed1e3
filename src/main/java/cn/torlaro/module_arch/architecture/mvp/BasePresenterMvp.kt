/*
 * Default attach and detach for presenters, plus a list of sources registered through
 * setRepository.
 */
package cn.torlaro.module_arch.architecture.mvp

import cn.torlaro.module_arch.architecture.data.BaseDataSource

/**
 * Holds the attached view (null once detached, so late results are dropped) and the data sources
 * the presenter uses; detaching destroys them.
 */
abstract class BasePresenterMvp<V : IContractMvp.IView> : IContractMvp.IPresenter<V> {

    var view: V? = null
        /**
         * The getter is renamed for the JVM so it does not clash with getView below.
         */
        @JvmName("viewOf") get

    fun getView(): V? = view

    private val repositories: MutableList<BaseDataSource> = ArrayList()

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
        // Every detach destroys and empties the sources, so a reattached presenter must register
        // new ones.
        repositories.forEach { it.onDestroy() }
        repositories.clear()
    }

    fun <RS : BaseDataSource> setRepository(rs: RS): RS {
        repositories.add(rs)
        return rs
    }
}
