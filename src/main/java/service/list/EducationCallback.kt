/*
 * Relays an education list result to the presenter's view: a non-null list is shown, a null list
 * is ignored, and failures forward code and message to showError.
 */
package service.list

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.EducationData

class EducationCallback(
    val presenter: ServiceListPresenterImpl
):MCallback<Any> {
    override fun onSuccess(t: Any?) {
        this.onSuccess(t as List<EducationData>?)
    }

    fun onSuccess(list:List<EducationData>?) {
        if (list != null) {
            presenter.view?.showList(list )
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code,message)
    }
}
