/*
 * Passes the doctor list of a department to the presenter's view. A null list is ignored, and a
 * failure shows the code and message.
 */
package app.school.presenter

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.Doctor

class DoctorsCallback(private val presenter: SchoolPresenter) : MCallback<List<Doctor>> {
    override fun onSuccess(data: List<Doctor>?) {
        data?.let {
            presenter.view?.showDoctors(it)
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
