/*
 * Passes an error code and message unchanged to the mock view model's UI state for display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class CommitSheetErrorHandler(
    private val viewModel: ExamMockViewModel
) {
    suspend operator fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
