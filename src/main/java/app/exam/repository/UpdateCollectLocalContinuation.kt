/*
 * Inserts collect items through syncDao and wraps the Long list from insertCollects in a result
 * that is always successful.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionCollect

import com.zallerel.module_public.arch.DataResult

class UpdateCollectLocalContinuation(val repository: ExamSyncRepository, val syncRequired: Boolean, val startTime: Long, val endTime: Long, val items: List<QuestionCollect>) {

    suspend operator fun invoke(): DataResult<List<Long>> {
        // When syncRequired is false, countDeleted runs over the time window before the insert.
        if (!syncRequired) {
            repository.syncDao.countDeleted(startTime, endTime)
        }
        return DataResult(true, "", repository.syncDao.insertCollects(items))
    }
}
