/*
 * Requests fetchExtra for the exam, sheet and user ids inside viewModelScope, so the call is
 * cancelled when the view model is cleared.
 */
package app.exam.coroutine

import androidx.lifecycle.viewModelScope
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import com.zallerel.module_public.entity.User
import kotlinx.coroutines.launch

fun ExamAnswerViewModel.feedbackCoroutine(
  examId: Long,
  sheetId: String,
  user: User
) = viewModelScope.launch {
    repositoryOf.fetchExtra(examId, sheetId,user.id).let {
        if (!it.isSuccess) {

        }
    }
}
