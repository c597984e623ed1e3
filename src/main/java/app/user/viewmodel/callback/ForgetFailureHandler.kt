/*
 * Passes the code and message to showError on the Forget view model's UI state, with a body
 * identical to ForgetErrorHandler.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ForgetViewModel

class ForgetFailureHandler(
    val viewModel: ForgetViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        ForgetViewModel.uiStateOf(viewModel).showError(code, message)
    }
}
