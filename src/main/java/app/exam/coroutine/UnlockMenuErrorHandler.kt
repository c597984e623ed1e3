/*
 * Passes an error code and message unchanged to the menu-list view model's UI state for display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

class UnlockMenuErrorHandler(
    private val viewModel: ExamMenuListViewModel
) {
    suspend operator fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
