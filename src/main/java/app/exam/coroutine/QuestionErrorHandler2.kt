package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel

/**
 * Routes a question load failure to the view model's error display.
 */
class QuestionErrorHandler2(private val viewModel: ExamQuestionViewModel) : (String, String) -> Unit {

    override fun invoke(code: String, message: String) {
        viewModel.loadError.showError(code, message)
    }
}
