/*
 * The view contract for the training flow: it shows professions, hospitals and submit success.
 */
package app.school.view

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

import com.zallerel.hdf.service.entity.TrainingHospital
import com.zallerel.hdf.service.entity.TrainingProfession

interface ITrainingView : IContractMvp.IView {
    fun showProfessions(data: List<TrainingProfession>)
    fun showHospitals(data: List<TrainingHospital>)
    fun showSubmitSuccess()
}
