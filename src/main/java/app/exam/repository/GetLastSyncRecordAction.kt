/*
 * Loads the sync record for the startTime to endTime range from the sync DAO inside
 * repository.request.
 */
package app.exam.repository
import com.zallerel.hdf.exam.event.SyncRecord

import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.CoroutineScope

class GetLastSyncRecordAction(private val repository: ExamSyncRepository, private val startTime: Long, private val endTime: Long) :
    suspend (CoroutineScope) -> DataResult<SyncRecord?> {
    override suspend fun invoke(scope: CoroutineScope): DataResult<SyncRecord?> {
        return repository.request {
            val record = repository.syncDao.loadSyncRecordByType(startTime, endTime)
            // Success is true even when no record is found; only the message changes, and the data
            // is then null.
            DataResult(true, if (record == null) "没有记录" else "成功", record)
        }
    }
}
