/*
 * Passes the profession list result from the repository to the presenter's view.
 */
package app.school.view

import cn.torlaro.module_arch.architecture.mvp.MCallback

import com.zallerel.hdf.service.entity.TrainingProfession

class ProfessionListCallback(private val presenter: TrainingInfoPresenter) :
    MCallback<List<TrainingProfession>> {
    override fun onSuccess(data: List<TrainingProfession>?) {
        // A null list on success is ignored, so the view keeps its previous state.
        if(data!=null){
            presenter.view?.showProfessions(data)
        }
    }

    /**
     * Failures go to showError unchanged.
     */
    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code,message)
    }

}
