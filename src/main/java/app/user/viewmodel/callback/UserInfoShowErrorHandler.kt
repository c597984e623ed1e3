/*
 * Passes an error's code and message to showError on the UserInfo view model's UI state.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserInfoViewModel

class UserInfoShowErrorHandler(
    val viewModel: UserInfoViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        UserInfoViewModel.uiStateOf(viewModel).showError(code, message)
    }
}
