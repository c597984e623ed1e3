/*
 * Sends the school query result to showSchools, skipping a null list, and passes any failure's
 * code and message to showError.
 */
package app.education.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.EducationSchool

class SchoolCallback(val presenter: EducationPresenterImpl): MCallback<List<EducationSchool>> {

    override fun onSuccess(data: List<EducationSchool>?) {
        data?.let { presenter.view?.showSchools(it) }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
