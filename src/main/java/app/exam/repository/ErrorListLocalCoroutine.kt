/*
 * Loads the user's question errors for one sync id from the local sync store inside request,
 * passing true as the third argument, and always flags the result true.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionError

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.errorListLocalCoroutine(userId: Long, syncPid: Long): DataResult<List<QuestionError>> {
    return request {
        syncDao.loadQuestionErrors(userId, syncPid, true).let {
            DataResult(true, "", it)
        }
    }
}
