/*
 * Handles the add-address response from the repository. On success the view shows the add_success
 * string, and on failure it shows the result's message under the fixed code "-1", with an empty
 * text when either is null.
 */
package address.location.ui

import com.zallerel.hdf.me.R
import com.zallerel.module_public.entity.ResultDataBase

class AddLocationCallback(private val presenter: LocationPresenterImpl) :
    Function1<ResultDataBase<Any>, Unit> {
    override fun invoke(justStatusResult: ResultDataBase<Any>) {
        if (justStatusResult.success) {
            val view = this.presenter.view
            if (view != null) {
                val string = view.viewContext?.getString(R.string.add_success)
                view.showSuccess(string ?: "")
                return
            }
            // If the view has already been detached, the result is dropped.
            return
        }
        val view = this.presenter.view
        if (view != null) {
            val message = justStatusResult.message
            view.showError("-1", message ?: "")
        }
    }
}
