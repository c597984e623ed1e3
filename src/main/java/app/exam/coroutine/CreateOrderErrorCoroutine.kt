/*
 * Passes an error code and message straight to the UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

suspend fun createOrderErrorCoroutine(viewModel: ExamMenuListViewModel,code: String,msg: String){
    viewModel.uiState.showError(code,msg)
}
