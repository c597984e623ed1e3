/*
 * Fetches daily state for a time window from the remote model and returns it as a DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class DailyStateLambda(
    private val repository: ExamAnalysisRepository,
    private val startTime: Long,
    private val endTime: Long,
    private val dayOffset: Long
) {
    suspend fun execute() = repository.request {
        // Start, end and day offset go to the remote call as given.
        val base = repository.getRemoteModel().fetchDailyState(startTime, endTime, dayOffset)
        DataResult(base.success, base.message, base.entity)
    }
}
