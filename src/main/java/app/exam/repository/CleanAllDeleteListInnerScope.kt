/*
 * Counts pending deletes in the local sync store between startTime and endTime, and returns that
 * count in a successful DataResult with an empty message.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class CleanAllDeleteListInnerScope(
    private val syncRepository: ExamSyncRepository,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun invokeSuspend(): DataResult<Int> {
        val examIndexDao = syncRepository.syncDao
        val result = examIndexDao.countPendingDeletes(startTime, endTime)
        return DataResult(true, "", result)
    }
}
