/*
 * Reports an error by passing both the code and the message to showError on the Forget view
 * model's UI state.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ForgetViewModel

class ForgetErrorHandler(
    val viewModel: ForgetViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        ForgetViewModel.uiStateOf(viewModel).showError(code, message)
    }
}
