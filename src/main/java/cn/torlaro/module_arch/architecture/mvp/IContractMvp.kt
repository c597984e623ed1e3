package cn.torlaro.module_arch.architecture.mvp

import android.content.Context

/**
 * The MVP contract: a screen (IView) and the presenter that drives it.
 */
interface IContractMvp {

    interface IView {
        fun showError(code: String?, message: String?)

        fun showWarningMessage(message: String)

        /** The context of the screen, for the presenter's texts; null once it is gone. */
        val viewContext: Context?
    }

    interface IPresenter<V : IView> {
        fun attachView(view: V)

        fun detachView()
    }
}
