/*
 * Error callback for the exam list that passes the code and message unchanged to the UI state's
 * showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

class ExamListErrorHandler(private val viewModel: ExamListViewModel) : (String, String) -> Unit{
    override fun invoke(code: String, message: String) {
        viewModel.getUiState().showError(code, message)
    }
}
