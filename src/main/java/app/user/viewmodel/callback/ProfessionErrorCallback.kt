/*
 * Reports a failed profession update by setting resultSave to false and showing the error code and
 * message.
 */
package app.user.viewmodel.callback

internal class ProfessionErrorCallback(private val owner:UpdateProfessionCoroutine):(String,String)->Unit{
    override fun invoke(code: String, message: String) {
        owner.viewModel.resultSave.value = false
        owner.viewModel.uiState.showError(code,message)
    }
}
