/*
 * Passes the loaded type list to showTypes, dropping a null result, and reports failures through
 * showError with their code and message.
 */
package app.education.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.service.entity.EducationType

class TypeCallback(val presenter: EducationPresenterImpl): MCallback<List<EducationType>> {

    override fun onSuccess(data: List<EducationType>?) {
        data?.let { presenter.view?.showTypes(it) }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
