/*
 * The presenter contract for the training flow: loading professions and hospitals, and submitting
 * user info.
 */
package app.school.view

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

import com.zallerel.hdf.service.entity.TrainingUserInfo

interface ITrainingPresenter : IContractMvp.IPresenter<ITrainingView> {
    fun getProfessionList()
    /**
     * Callers pass the profession's fwFurtherProfessionId.
     */
    fun getHospitalList(professionId: String)
    fun submitUserInfo(trainingUserInfo: TrainingUserInfo)
}
