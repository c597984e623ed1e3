/*
 * Views need only implement showError and showWarningMessage, because viewContext has a default.
 */
package cn.torlaro.module_arch.architecture.mvp

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The MVP contract: a screen (IView) and the presenter that drives it.
 */
interface IContractMvp {

    /**
     * The default viewContext is the view itself when it is a Context, the fragment's context when
     * it is a Fragment (null while detached), and null otherwise.
     */
    interface IView {
        fun showError(code: String?, message: String?)

        fun showWarningMessage(message: String)

        /** The screen's context (an activity itself, a fragment's host), for the presenter's strings. */
        val viewContext: Context?
            get() = when (this) {
                is Context -> this
                is Fragment -> context
                else -> null
            }
    }

    interface IPresenter<V : IView> {
        fun attachView(view: V)

        fun detachView()
    }
}
