/*
 * Forwards an error code and message to the list view model's UI state for display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

class ExamListErrorHandler2(private val model: ExamListViewModel) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        model.uiState.showError(code, message)
    }
}
