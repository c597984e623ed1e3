/*
 * Marks the profession save as failed and shows the error; it is a suspend form of
 * ProfessionErrorCallback, and nothing in it suspends.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ProfessionViewModel

internal class UpdateProfessionErrorCoroutine(private val viewModel: ProfessionViewModel) {
    suspend operator fun invoke(code:String,message:String){
        viewModel.resultSave.value = false
        viewModel.uiState.showError(code,message)
    }
}
