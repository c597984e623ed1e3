/*
 * An error callback that forwards a code and message to the result view model's
 * uiStateOf.showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamResultViewModel

class ResultErrorHandler(private val viewModel: ExamResultViewModel): (String, String) -> Unit {

    override fun invoke(code: String, message: String) {
        viewModel.uiStateOf.showError(code, message)
    }
}
