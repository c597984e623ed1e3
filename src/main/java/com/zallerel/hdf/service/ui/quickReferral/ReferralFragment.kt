/*
 * Keeps the quick-referral form's choices as a cascade: hospital, then department, then doctor,
 * each with the list it was picked from. The picker and submit listeners get this fragment and
 * read and write those choices through its getters and setters. The presenter loads hospitals on
 * lazy load, and the show callbacks store each loaded list and dismiss the loading dialog.
 * Choosing a hospital clears the department list, and choosing a department clears the doctor
 * list.
 */
package com.zallerel.hdf.service.ui.quickReferral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.school.presenter.DepartmentPickerClickListener
import app.school.presenter.DoctorPickerClickListener
import app.school.presenter.HospitalPickerClickListener
import app.school.presenter.ReferralPresenter
import app.school.presenter.ReferralView
import app.school.presenter.SchoolPresenter
import app.school.presenter.SubmitClickListener
import cn.torlaro.module_arch.architecture.mvp.BaseLazyFragmentMvp
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.Departments
import com.zallerel.hdf.service.entity.Doctor
import com.zallerel.hdf.service.entity.ReferralHospital
import kotlinx.android.synthetic.main.service_frag_referral.*

/**
 * 快速转诊申请：依次选医院、科室、专家，填来源、电话与患者信息后提交
 */
class ReferralFragment : BaseLazyFragmentMvp<ReferralView, ReferralPresenter>(), ReferralView {
    // Every choice and list starts as null and holds nothing until it is picked or loaded.
    private var hospital: ReferralHospital? = null
    private var hospitals: List<ReferralHospital>? = null
    private var department: Departments? = null
    private var departments: List<Departments>? = null
    private var doctor: Doctor? = null
    private var doctors: List<Doctor>? = null

    fun getHospital() = hospital

    // the departments loaded belong to the hospital before
    fun setHospital(hospital: ReferralHospital?) {
        this.hospital = hospital
        // After this, getDepartments returns null until showDepartments stores a new list.
        departments = null
    }

    fun getHospitals() = hospitals

    fun getDepartment() = department

    // the doctors loaded belong to the department before
    fun setDepartment(department: Departments?) {
        this.department = department
        // After this, getDoctors returns null until showDoctors stores a new list.
        doctors = null
    }

    fun getDepartments() = departments

    fun getDoctor() = doctor

    fun setDoctor(doctor: Doctor?) {
        this.doctor = doctor
    }

    fun getDoctors() = doctors

    // The presenter behind ReferralView is a SchoolPresenter.
    override fun initPresenter(): ReferralPresenter = SchoolPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_referral, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHospital.setOnClickListener(HospitalPickerClickListener(this))
        viewDepartments.setOnClickListener(DepartmentPickerClickListener(this))
        viewDoctor.setOnClickListener(DoctorPickerClickListener(this))
        viewSubmit.setOnClickListener(SubmitClickListener(this))
    }

    override fun lazyLoadData() {
        // Asks for hospitals only when the fragment lazily loads. The list comes back through
        // showHospitals.
        presenter?.getReferralHospital()
    }

    override fun showHospitals(data: List<ReferralHospital>) {
        // Lists are only stored here, not drawn. The pickers read them through the getters.
        hospitals = data
        dismissDialog()
    }

    override fun showDepartments(data: List<Departments>) {
        departments = data
        dismissDialog()
    }

    override fun showDoctors(data: List<Doctor>) {
        doctors = data
        dismissDialog()
    }

    override fun showSubmitSuccess() {
        showSuccessMessage(getString(R.string.commit_success))
    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // After the base error handling, a null message is shown as an empty string.
        showErrorMessage(message ?: "")
    }
}
