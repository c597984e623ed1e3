/*
 * Passes an error's code and message to showError on the UpdatePassword view model's UI state.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UpdatePasswordViewModel

class UpdatePasswordErrorHandler(
    val viewModel: UpdatePasswordViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        UpdatePasswordViewModel.uiStateOf(viewModel).showError(code, message)
    }
}
