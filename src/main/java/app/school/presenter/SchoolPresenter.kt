/*
 * Runs the referral lookups and the referral submission for a view. Each method first puts a
 * progress message on the view, then calls the lazily built repository with a callback object that
 * gets this presenter, so results come back through those callbacks. Hospitals, departments and
 * doctors are queried separately, keyed by the ids picked at the previous step. Submission also
 * needs a logged-in user, obtained through ARouter.
 */
package app.school.presenter

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService

import app.hdf.remote.MedicalRepository

class SchoolPresenter : BasePresenterMvp<ReferralView>(),
    ReferralPresenter {

    /**
     * Built on first access by passing RepositoryInitializer, given this presenter, to lazy; later
     * calls reuse the same repository.
     */
    val repository by lazy(RepositoryInitializer(this))

    override fun submitReferral(
        hospitalId: String,
        departmentsId: String,
        doctorId: String,
        source: String,
        userPhone: String,
        patientName: String,
        patientPhone: String,
        patientDescribe: String
    ) {
        // The user's id is sent with the referral, so a null user means nothing is submitted.
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user != null) {
            // The progress message is shown before the request starts; the callback is what
            // replaces it.
            view?.showWarningMessage("正在提交信息")
            repository.commitReferral(
                user.id,
                hospitalId,
                departmentsId,
                doctorId,
                source,
                userPhone,
                patientName,
                patientPhone,
                patientDescribe,
                SubmitCallback(this)
            )
        } else {
            // Code "-1" marks the not-logged-in case; the repository is never called here.
            view?.showError("-1", "请登录账号后提交")
        }
    }

    /**
     * The department list depends on the hospital id, so the hospital must be chosen first.
     */
    override fun getReferralDepartments(hospitalId: String) {
        view?.showWarningMessage("正在查询科室")
        repository.loadReferralDepartments(hospitalId, DepartmentsCallback(this))
    }

    /**
     * Doctors are queried per department id, one level below getReferralDepartments.
     */
    override fun getReferralDoctor(departmentsId: String) {
        view?.showWarningMessage("正在查询医生")
        repository.loadReferralDoctors(departmentsId, DoctorsCallback(this))
    }

    override fun getReferralHospital() {
        view?.showWarningMessage("正在查询医院")
        repository.loadReferralHospitals(HospitalsCallback(this))
    }

}
