/*
 * View contract that the callbacks report to. It has one show method for each loaded list, plus
 * one for submit success. Errors go through the inherited showError.
 */
package app.school.presenter

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.service.entity.Departments
import com.zallerel.hdf.service.entity.Doctor
import com.zallerel.hdf.service.entity.ReferralHospital

interface ReferralView :
    IContractMvp.IView {
    fun showSubmitSuccess()
    fun showHospitals(data: List<ReferralHospital>)

    fun showDepartments(data: List<Departments>)

    fun showDoctors(data: List<Doctor>)
}
