/*
 * Loads stored question collects between startId and endId from the local sync DAO with flag true,
 * always reporting success.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class LocalCollectListRequest(
    private val repository: ExamSyncRepository,
    private val startId: Long,
    private val endId: Long,
) {
    suspend operator fun invoke() = repository.request {
        val questionList = repository.syncDao.loadCollects(startId, endId, true)
        DataResult(true, "", questionList)
    }
}
