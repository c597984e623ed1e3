/*
 * Runs the removal in the sync repository's request wrapper. The data is the Int that
 * removeQuestionsByIds returns, and the block reports success even when that Int is zero.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

/**
 * Removes the given questions from the local collection of this subject and user.
 */
class DeleteCollectByIdCoroutine(
    private val repository: ExamSyncRepository,
    private val subjectId: Long,
    private val userId: Long,
    private val idList: List<Long>
) {
    suspend operator fun invoke(): DataResult<Int> = repository.request {
        DataResult(true, "修改成功", repository.syncDao.removeQuestionsByIds(subjectId, userId, idList))
    }
}
