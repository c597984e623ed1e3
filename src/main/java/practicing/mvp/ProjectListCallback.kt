/*
 * Passes the result of a project-list load from the repository to the presenter's current view, if
 * one is attached.
 */
package practicing.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.PracticingProject

class ProjectListCallback(private val presenter: PracticingPresenterImpl) : MCallback<List<PracticingProject>> {
    override fun onSuccess(result: List<PracticingProject>?) {
        // A null list produces no view call.
        if (result != null) {
            presenter.getView()?.showProjects(result)
        }
    }

    override fun onFailure(code: String, msg: String) {
        presenter.getView()?.showError(code, msg)
    }
}
