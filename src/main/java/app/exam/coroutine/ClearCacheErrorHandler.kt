/*
 * Passes a cache-clearing error code and message to the UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel

suspend fun ExamSettingViewModel.clearCacheErrorHandler(code: String, message: String) {
    uiState.showError(code, message)
}
