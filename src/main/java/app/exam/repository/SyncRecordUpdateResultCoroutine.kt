/*
 * Inserts the parent's sync record through syncDao and returns the result in a DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class SyncRecordUpdateResultCoroutine(private val parent: SyncRecordUpdateCoroutine) {

    /*同步会话*/
    suspend operator fun invoke(): DataResult<Long> {
        val insertRow=parent.repository.syncDao.insertSyncRecord(parent.syncRecord)
        // Success is always true, and insertRow is passed on as the data.
        return DataResult(true,"",insertRow)
    }
}
