/*
 * Relays a training list result to the presenter's view: a non-null list is shown, a null list is
 * ignored, and failures forward code and message to showError.
 */
package service.list

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.TrainingData

class TrainingCallback(
    val presenter: ServiceListPresenterImpl
):MCallback<Any> {
    override fun onSuccess(t: Any?) {
        this.onSuccess(t as List<TrainingData>?)
    }

    fun onSuccess(list:List<TrainingData>?) {
        if (list != null) {
            presenter.view?.showList(list )
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code,message)
    }


}
