/*
 * Forwards list errors, with code and message unchanged, to the view model's UI state for display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

class ExamListErrorHandler3(private val viewModel: ExamListViewModel) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
