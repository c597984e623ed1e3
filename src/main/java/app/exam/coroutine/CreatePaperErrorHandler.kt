/*
 * Passes a mock paper creation error's code and message straight to the view model's uiState for
 * display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

internal class CreatePaperErrorHandler(private val viewModel: ExamMockViewModel) : suspend (String, String) -> Unit {

    override suspend operator fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
