/*
 * Asks the repository to unlock a mock exam through sharing, then posts the success flag to
 * resultOnlineUnLock.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel
import com.zallerel.module_public.entity.User

suspend fun onlineMockUnlockCoroutine(
    viewModel: ExamOnlineMockViewModel,
    examId: Long,
    user: User
) = viewModel.run {
    repository.unlockMockByShare(examId, user.id)
        .let { result -> resultOnlineUnLock.postValue(result.isSuccess) }
}
