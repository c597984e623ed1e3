/*
 * Presenter contract for the referral form. It loads hospitals, then departments by hospital id,
 * then doctors by department id, and finally submits the chosen ids with the typed fields.
 */
package app.school.presenter

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface ReferralPresenter :
    IContractMvp.IPresenter<ReferralView> {
    fun submitReferral(
        referralHospital: String, referralDepartments: String, referralDoctor: String,
        referralSource: String, userPhone: String, patientName: String,
        patientPhone: String, describe: String
    )

    fun getReferralDepartments(referralHospital: String)
    fun getReferralHospital()
    fun getReferralDoctor(referralDepartments: String)
}
