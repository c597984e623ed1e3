/*
 * Routes the job list result from the repository to the presenter's attached view: a non-null list
 * goes to showData, while a null list or a failure goes to showError.
 */
package job

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.R

class JobCallback(private val presenter: JobPresenterImpl) : MCallback<List<JobData>> {

    override fun onSuccess(data: List<JobData>?) {
        if (data != null) {
            // getView() is nullable, so a result that arrives with no attached view is dropped.
            presenter.getView()?.showData(data)
        } else {
            // No list returned: report it as "no more data"
            presenter.getView()?.showError("00003", presenter.getView()?.viewContext?.getString(R.string.No_more_data) ?: "")
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.getView()?.showError(code, message)
    }
}
