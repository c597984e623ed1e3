/*
 * Passes the policy list result to the presenter's view: a list goes to showData and a failure
 * goes to showError.
 */
package policy

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.Policy

class PolicyCallback(private val presenter: PolicyPresenterImpl) : MCallback<List<Policy>> {
    override fun onSuccess(data: List<Policy>?) {
        // A null list is ignored, so the view gets no callback at all.
        if (data != null)
            presenter.getView()?.showData(data)
    }

    override fun onFailure(code: String, message: String) {
        presenter.getView()?.showError(code, message)
    }

}
