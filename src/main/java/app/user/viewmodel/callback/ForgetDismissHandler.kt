/*
 * Forwards only the message to dismissTips on the Forget view model's UI state and ignores the
 * code argument.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ForgetViewModel

class ForgetDismissHandler(
    val viewModel: ForgetViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        ForgetViewModel.uiStateOf(viewModel).dismissTips(message)
    }
}
