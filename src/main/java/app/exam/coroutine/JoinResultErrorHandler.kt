/*
 * Shows the given error code and message through the UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

suspend fun ExamOnlineMockViewModel.joinResultErrorHandler(code: String, message: String) {

    uiState.showError(code, message)
}
