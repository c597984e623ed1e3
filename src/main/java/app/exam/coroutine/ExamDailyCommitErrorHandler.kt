/*
 * Forwards an error code and message, received as a suspend function call, to the daily result
 * view model's UI state for display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamDailyResultViewModel

class ExamDailyCommitErrorHandler(private val viewModel: ExamDailyResultViewModel): suspend (String, String) -> Unit {
    override suspend fun invoke(code: String, message: String) {
        viewModel.uiStateResource.showError(code, message)
    }
}
