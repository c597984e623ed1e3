/*
 * Passes a mock header error's code and message straight to the view model's uiState error
 * display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

internal class MockHeaderErrorHandler(private val viewModel: ExamMockViewModel) : suspend (String, String) -> Unit {
    override suspend operator fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
