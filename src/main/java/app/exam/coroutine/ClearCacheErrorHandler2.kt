/*
 * Adapts ExamSettingViewModel to a (code, message) error callback that forwards both values
 * unchanged to uiState.showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel

class ClearCacheErrorHandler2(private val viewModel: ExamSettingViewModel) : (String, String) -> Unit {

   override fun invoke(code: String, message: String) {
      viewModel.uiState.showError(code,message)
   }
}
