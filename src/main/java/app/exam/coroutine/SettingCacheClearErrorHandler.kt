/*
 * Used as a suspending error callback: it passes the code and message unchanged to the settings
 * view model's showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel

internal class SettingCacheClearErrorHandler(private val viewModel: ExamSettingViewModel) :
    suspend (String, String) -> Unit {
    override suspend fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
