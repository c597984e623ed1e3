/*
 * Passes an error code and message from a request straight to the view model's UI resource, which
 * shows the error.
 */
package app.appraise.callbacks

import com.zallerel.hdf.appraise.viewmodel.AppraiseViewModel

class AppraiseErrorCallback(private val viewModel: AppraiseViewModel) :

    (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.uiResource.showError(code, message)
    }
}
