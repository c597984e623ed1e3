/*
 * Forwards an error code and message to the view model's resource.showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class JoinAnswerTask(private val viewModel: ExamMockViewModel) {
    suspend operator fun invoke(code: String, message: String) {
        viewModel.resource.showError(code, message)
    }
}
