package cn.torlaro.module_arch.architecture.mvp

/**
 * The MVP contract: a screen (IView) and the presenter that drives it.
 */
interface IContractMvp {

    interface IView {
        fun showError(code: String?, message: String?)

        fun showWarningMessage(message: String)
    }

    interface IPresenter<V : IView> {
        fun attachView(view: V)

        fun detachView()
    }
}
