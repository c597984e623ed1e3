/*
 * Drives a training form. Each action first shows a loading message on the view, then asks
 * MedicalRepository for the data and hands the reply to a callback object built with this
 * presenter. Submission also looks up the current user through IUserService and stops with an
 * error if no user is returned.
 */
package app.school.view

import app.hdf.remote.MedicalRepository
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.TrainingUserInfo
import com.zallerel.module_public.module_service.IUserService

class TrainingInfoPresenter :
    BasePresenterMvp<ITrainingView>(), ITrainingPresenter {

    val repository = setRepository(MedicalRepository())

    override fun submitUserInfo(trainingUserInfo: TrainingUserInfo) {
        // The message falls back to an empty string when the view or its context is null. It is
        // shown before the login check, so a user who is not logged in sees both messages.
        view?.showWarningMessage(view?.viewContext?.getString(R.string.submitting_please_wait) ?: "")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            view?.showError("-1", "请登录账号后提交")
            return
        }
        // Only the user's id is sent along with the form data; the reply goes to SubmitCallback.
        repository.commitTraining(user.id, trainingUserInfo, SubmitCallback(this))
    }

    override fun getHospitalList(professionId: String) {
        view?.showWarningMessage(view?.viewContext?.getString(R.string.hospital_list_loading) ?: "")
        // professionId is forwarded unchanged, and the reply goes to HospitalListCallback.
        repository.loadTrainingHospitals(professionId, HospitalListCallback(this))
    }

    override fun getProfessionList() {
        view?.showWarningMessage(view?.viewContext?.getString(R.string.professional_loading) ?: "")
        repository.loadTrainingProfessions(ProfessionListCallback(this))
    }
}
