/*
 * Passes an error's code and message to showError on the Profession view model's UI state.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ProfessionViewModel

class ProfessionErrorHandler(
    val viewModel: ProfessionViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        ProfessionViewModel.uiStateOf(viewModel).showError(code, message)
    }
}
