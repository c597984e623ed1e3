/*
 * Forwards a list error's code and message unchanged to the list view model's uiState.showError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

class ListErrorCallback(private val viewModel: ExamListViewModel) : (String, String) -> Unit {

  override fun invoke(code: String, message: String) {
    viewModel.uiState.showError(code, message)
  }
}
