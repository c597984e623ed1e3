/*
 * Error callback for the menu list view model that passes each code and message straight to the UI
 * state's showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

class ExamMenuPaymentErrorHandler(private val viewModel: ExamMenuListViewModel): suspend (String, String) -> Unit {
    override suspend fun invoke(code: String, message: String) {
        viewModel.uiStateResource.showError(code, message)
    }
}
