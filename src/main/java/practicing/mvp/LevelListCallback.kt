/*
 * Passes the result of a level-list load from the repository to the presenter's current view, if
 * one is attached.
 */
package practicing.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.PracticingLevel

class LevelListCallback(private val presenter: PracticingPresenterImpl) : MCallback<List<PracticingLevel>> {
    override fun onSuccess(result: List<PracticingLevel>?) {
        // A null list produces no view call.
        if (result != null) {
            presenter.getView()?.showLevels(result)
        }
    }

    override fun onFailure(code: String, msg: String) {
        presenter.getView()?.showError(code, msg)
    }
}
