/*
 * Runs the practicing screen's requests. Each method shows a progress message on the attached
 * view, then calls a repository method with a callback that reports back to this presenter's view.
 * Submission first requires a logged-in user from the routed user service.
 */
package practicing.mvp

import app.hdf.remote.MedicalRepository
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.service.R
import com.zallerel.module_public.module_service.IUserService

class PracticingPresenterImpl : BasePresenterMvp<PracticingView>(), PracticingPresenter {

    /**
     * Built lazily on the first request and passed through setRepository before use.
     */
    val repository: MedicalRepository by lazy { setRepository(MedicalRepository()) }

    override fun submit(itemId: String, levelId: String, userName: String, phone: String) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        //需要先登录
        if (user == null) {
            view?.showError("-1","请登录账号后提交")
            return
        }
        // An empty string is used when the view has no context.
        view?.showWarningMessage(view?.viewContext?.getString(R.string.submitting_please_wait) ?: "")
        repository.commitPracticing(user.id, itemId, levelId, userName, phone, SubmitCallback(this))
    }

    override fun getPracticingLevelList(projectId: String) {
        view?.showWarningMessage(view?.viewContext?.getString(R.string.querying_level)?:"")
        repository.loadPracticingLevels(projectId, LevelListCallback(this))
    }

    override fun getPracticingProjectList() {
        view?.showWarningMessage(view?.viewContext?.getString(R.string.Querying_item_list)?:"")
        repository.loadPracticingProjects(ProjectListCallback(this))
    }
}
