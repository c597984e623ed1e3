/*
 * Runs a clean-up sequence for one subject and user, with id 0 used in every request when either
 * is null. It first calls fetchFeedback and, on failure, writes false to resultClean and stops.
 * Otherwise it fetches the removed-mistake list and the error list, then uploads their question
 * ids together through the sync repository; neither fetch nor the upload is checked.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class CleanAllErrorTask(
    private val viewModel: ExamErrorViewModel,
    private val subject: ProfessionSubjectEntity?,
    private val user: User?
) {
    suspend operator fun invoke() {
        val subject = this@CleanAllErrorTask.subject
        val user = this@CleanAllErrorTask.user
        val clear = viewModel.repository.fetchFeedback(
            subject?.subjectId ?: 0,
            user?.id ?: 0
        )
        if (!clear.isSuccess) {
            viewModel.resultClean.value = clear.isSuccess
            return
        }
        val ret =
            viewModel.syncRepository.fetchErrorList(subject?.subjectId ?: 0, user?.id ?: 0)
        //删除错题数据
        val delete =
            viewModel.syncRepository.fetchRemovedMistakes(subject?.subjectId ?: 0, user?.id ?: 0)
        // Removed ids come first, then error-list ids; an id found in both lists is added twice.
        val idList = ArrayList<Long>()
        //删除的错题id
        idList.addAll(delete.data?.map { it.questionId } ?: emptyList())
        //错题列表id
        idList.addAll((ret.data ?: emptyList()).map { it.questionId })
        //上传所有错题
        viewModel.syncRepository.uploadQuestionErrorList(
            subject?.subjectId ?: 0,
            user?.id ?: 0, idList, ArrayList(), false
        )
        // Only reached after fetchFeedback succeeded, so this always writes true.
        viewModel.resultClean.value = clear.isSuccess
    }
}
