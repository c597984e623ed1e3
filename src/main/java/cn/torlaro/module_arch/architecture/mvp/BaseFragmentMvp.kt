package cn.torlaro.module_arch.architecture.mvp

import android.content.Context
import android.os.Bundle

import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_arch.ui.BaseFragment

/**
 * An MVP fragment: creates its presenter in onCreate, attaches itself as the view and detaches in
 * onDestroy.
 */
abstract class BaseFragmentMvp<V : IContractMvp.IView, P : IContractMvp.IPresenter<V>> : BaseFragment() {

    var presenter: P? = null

    abstract fun initPresenter(): P?

    val viewContext: Context?
        get() = context

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = initPresenter()
        presenter?.attachView(this as V)
    }

    /** The base error handling of an MVP view: the message is toasted. */
    open fun showError(code: String?, message: String?) {
        if (!message.isNullOrEmpty()) context?.toast(message)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }
}
