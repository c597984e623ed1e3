/*
 * Reports the submit result to the view. Any success shows success whatever string comes back, and
 * a failure passes the code and message to showError.
 */
package app.school.presenter

import cn.torlaro.module_arch.architecture.mvp.MCallback

class SubmitCallback(private val presenter: SchoolPresenter) : MCallback<String> {
    override fun onSuccess(data: String?) {
        presenter.view?.showSubmitSuccess()
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
