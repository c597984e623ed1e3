/*
 * Reports a finished submit to the view's submitSuccess, ignoring the returned string, or passes
 * failures to showError.
 */
package app.education.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback

class SubmitCallback(val presenter: EducationPresenterImpl): MCallback<String> {

    override fun onSuccess(data: String?) {
        presenter.view?.submitSuccess()
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
