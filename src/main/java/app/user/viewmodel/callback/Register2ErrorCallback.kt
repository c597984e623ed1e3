/*
 * Passes an error code and message from a Register2 request straight to the view model's error
 * display.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.Register2ViewModel

internal class Register2ErrorCallback(private val viewModel: Register2ViewModel):(String,String)->Unit{
    override fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code,message)
    }
}
