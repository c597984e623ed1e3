/*
 * Turns a list load failure into a LoadErrorEvent holding false, the code and the message, and
 * sets it on loadError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class ListLoadErrorCallback(private val viewModel: ExamListViewModel) : (String, String) -> Unit {

  override fun invoke(code: String, message: String) {
    viewModel.loadError.value = LoadErrorEvent(false, code, message)
  }
}
