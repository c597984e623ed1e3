/*
 * Passes a Register1 failure code and message straight to the view model's error display, like
 * Register1ErrorCallback.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.Register1ViewModel

internal class Register1FailureCallback(private val viewModel: Register1ViewModel):(String,String)->Unit{
    override fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code,message)
    }
}
