/*
 * A function-typed callback that passes an error code and message straight to the question view
 * model's UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel

class QuestionErrorHandler(
    private val viewModel: ExamQuestionViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
