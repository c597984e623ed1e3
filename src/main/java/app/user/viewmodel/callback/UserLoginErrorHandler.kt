/*
 * On an error, sets resultLogin to false before passing the code and message to showError.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserLoginViewModel

class UserLoginErrorHandler(
    val viewModel: UserLoginViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.resultLogin.value = false
        UserLoginViewModel.uiStateOf(viewModel).showError(code, message)
    }
}
