/*
 * Used as a suspending error callback: it passes the code and message unchanged to the mock view
 * model's showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

internal class OnlineMockResultErrorHandler(private val viewModel: ExamOnlineMockViewModel) :
    suspend (String, String) -> Unit {
    override suspend fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
