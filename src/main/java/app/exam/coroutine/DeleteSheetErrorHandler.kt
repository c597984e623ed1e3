/*
 * Acts as an error callback that ignores both values and posts false to deleteResult.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

class DeleteSheetErrorHandler(private val viewModel: ExamAnswerViewModel) : (String, String) -> Unit {

  override fun invoke(code: String, message: String) {
    viewModel.deleteResult.postValue(false)
  }
}
