/*
 * Hands the message to dismissTips on the UserInfo view model's UI state and ignores the code.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserInfoViewModel

class UserInfoDismissTipsHandler(
    val viewModel: UserInfoViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        UserInfoViewModel.uiStateOf(viewModel).dismissTips(message)
    }
}
