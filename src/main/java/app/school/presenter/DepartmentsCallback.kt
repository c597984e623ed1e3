/*
 * Passes the department list of a hospital to the presenter's view. A null list is dropped
 * silently, and a failure shows the code and message.
 */
package app.school.presenter

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.Departments

class DepartmentsCallback(private val presenter: SchoolPresenter) : MCallback<List<Departments>> {
    override fun onSuccess(data: List<Departments>?) {
        data?.let {
            presenter.view?.showDepartments(it)
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
