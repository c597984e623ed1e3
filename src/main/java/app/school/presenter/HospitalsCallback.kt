/*
 * Passes the hospital list to the presenter's view. Unlike the department and doctor callbacks, a
 * null list is reported as an error with a fixed code and the No_data_found text instead of being
 * ignored.
 */
package app.school.presenter

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.ReferralHospital

class HospitalsCallback(private val presenter: SchoolPresenter) : MCallback<List<ReferralHospital>> {
    override fun onSuccess(data: List<ReferralHospital>?) {
        if (data != null) {
            presenter.view?.showHospitals(data)
        } else {
            presenter.view?.showError(
                "00003",
                presenter.view?.viewContext?.getString(R.string.No_data_found)
            )
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
