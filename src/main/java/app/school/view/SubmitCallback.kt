/*
 * Turns the submission result into showSubmitSuccess or showError on the presenter's view.
 */
package app.school.view

import cn.torlaro.module_arch.architecture.mvp.MCallback

class SubmitCallback(private val presenter: TrainingInfoPresenter) :
    MCallback<String> {
    /**
     * The returned string is ignored; only success matters.
     */
    override fun onSuccess(data: String?) {
        presenter.view?.showSubmitSuccess()
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code,message)
    }
}
