/*
 * Inserts error items through syncDao and wraps the Long list from insertQuestionErrors in a
 * result that is always successful.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionError

import com.zallerel.module_public.arch.DataResult

class UpdateErrorLocalContinuation(val repository: ExamSyncRepository, val syncRequired: Boolean, val startTime: Long, val endTime: Long, val items: List<QuestionError>) {

    suspend operator fun invoke(): DataResult<List<Long>> {
        // When syncRequired is false, countUnsynced runs over the time window before the insert.
        if (!syncRequired) {
            repository.syncDao.countUnsynced(startTime, endTime)
        }
        return DataResult(true, "", repository.syncDao.insertQuestionErrors(items))
    }
}
