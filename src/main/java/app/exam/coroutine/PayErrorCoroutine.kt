/*
 * Shows the given error code and message through the view model's UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

suspend fun payErrorCoroutine(viewModel: ExamMenuListViewModel, code: String, message: String) {
    viewModel.uiStateOf.showError(code, message)
}
