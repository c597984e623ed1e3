/*
 * Sends a commit failure's code and message to the paper view model's error state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.PaperViewModel

suspend fun PaperViewModel.handleError(code: String, message: String) {
    uiStateResource.showError(code, message)
}
