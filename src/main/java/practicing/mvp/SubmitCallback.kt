/*
 * Reports a submission's outcome to the presenter's attached view; the success result string is
 * not used.
 */
package practicing.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback

class SubmitCallback(private val presenter: PracticingPresenterImpl) : MCallback<String> {
    override fun onSuccess(result: String?) {
        presenter.getView()?.showSubmitSuccess()
    }

    override fun onFailure(code: String, msg: String) {
        presenter.getView()?.showError(code, msg)
    }
}
