/*
 * Passes the subject id, error id and id list to countByIds on the sync DAO.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class DeleteErrorByIdCoroutine(
    private val repository: ExamSyncRepository,
    private val subjectId: Long,
    private val errorId: Long,
    private val idList: List<Long>
) {
    suspend operator fun invoke(): DataResult<Int> = repository.request {
        ExamSyncRepository.syncDaoOf(repository)
            .countByIds(subjectId, errorId, idList)
        // The DAO call's return value is ignored, so the result is always success with value 1.
        return@request DataResult(true, "修改成功", 1)
    }
}
