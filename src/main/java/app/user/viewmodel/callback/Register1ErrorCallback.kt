/*
 * Passes an error code and message from a Register1 request straight to the view model's error
 * display.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.Register1ViewModel

internal class Register1ErrorCallback(private val viewModel: Register1ViewModel):(String,String)->Unit{
    override fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code,message)
    }
}
