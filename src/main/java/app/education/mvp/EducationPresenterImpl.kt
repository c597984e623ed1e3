/*
 * Implements the education presenter. Each method first shows a warning message on the view, then
 * calls the matching MedicalRepository load or commit with a callback that holds this presenter.
 * Each callback reads presenter.view when the response arrives, so results reach the screen only
 * while a view is attached.
 */
package app.education.mvp

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.service.R
import com.zallerel.module_public.module_service.IUserService
import app.hdf.remote.MedicalRepository

class EducationPresenterImpl: BasePresenterMvp<EducationView>(), EducationPresenter {
    /**
     * Created on first access and passed through setRepository before use.
     */
    val repository by lazy { setRepository(MedicalRepository()) }

    override fun queryTypes() {
        view?.showWarningMessage(view?.viewContext?.getString(R.string.Query_type) ?: "")
        repository.loadEducationTypes(TypeCallback(this))
    }

    override fun getEducationProfessionList(typeId: String) {
        view?.showWarningMessage(view?.viewContext?.getString(R.string.Querying_profession) ?: "")
        repository.loadEducationProfessions(typeId, ProfessionCallback(this))
    }

    override fun getEducationSchool(professionId: String) {
        view?.showWarningMessage(view?.viewContext?.getString(R.string.Querying_school) ?: "")
        repository.loadEducationSchools(professionId, SchoolCallback(this))
    }

    override fun submit(typeId: String, professionId: String, schoolId: String, userName: String, phone: String) {
        // Submitting requires a logged-in user
        val userInfo = ARouter.getInstance()
            .navigation(IUserService::class.java).getUser()
        // With no user the request is never sent, and the view gets error code "-1" instead.
        if (userInfo == null) {
            view?.showError("-1", "请登录账号后提交")
        }else {
            view?.showWarningMessage(view?.viewContext?.getString(R.string.Submitting_information) ?: "")
            repository.commitEducation(userInfo.id, typeId, professionId, schoolId, userName, phone, SubmitCallback(this))
        }
    }
}
