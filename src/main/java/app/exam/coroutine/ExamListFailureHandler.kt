/*
 * Failure callback for the exam list that does what the error handler does: it passes the code and
 * message to showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

class ExamListFailureHandler(private val viewModel: ExamListViewModel) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.getUiState().showError(code, message)
    }
}
