/*
 * Unlocks a paper by sharing for the given user and posts only the success flag to
 * resultOnlineUnLock.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel
import com.zallerel.module_public.entity.User

suspend fun unlockPaperCoroutine(viewModel: ExamPaperDetailViewModel,paperId: Long, user: User) {
    val result = viewModel.repository.unlockPaperByShare(paperId, user.id)
    viewModel.resultOnlineUnLock.postValue(result.isSuccess)
}
