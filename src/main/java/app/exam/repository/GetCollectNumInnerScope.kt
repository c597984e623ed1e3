/*
 * Counts subjects in the local model for the outer scope's examId and userId, returning that count
 * in a successful DataResult with a null message.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class GetCollectNumInnerScope(private val getCollectNumScope: GetCollectNumScope) {
    suspend fun invokeSuspend(): DataResult<Int> {
        val examDao = getCollectNumScope.repository.getLocalModel()
        val result = examDao.countSubjects(getCollectNumScope.examId, getCollectNumScope.userId)
        return DataResult(true, null, result)
    }
}
