/*
 * A suspend callback that passes an error code and message unchanged to the mock view model's
 * uiState.showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class MockRemovePaperErrorHandler(private val viewModel: ExamMockViewModel) : suspend (String, String) -> Unit {
    override suspend fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code,message)
    }
}
