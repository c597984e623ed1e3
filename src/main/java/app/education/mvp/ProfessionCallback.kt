/*
 * Forwards the profession query result to the view's showProfessions, or passes a failure's code
 * and message to showError.
 */
package app.education.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.EducationProfession

class ProfessionCallback(val presenter: EducationPresenterImpl): MCallback<List<EducationProfession>> {

    override fun onSuccess(data: List<EducationProfession>?) {
        // A null list leaves the view untouched.
        data?.let { presenter.view?.showProfessions(it) }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
