/*
 * Runs SyncRecordUpdateResultCoroutine inside repository.request and passes itself in, so that the
 * sync record reaches the insert.
 */
package app.exam.repository

import com.zallerel.hdf.exam.event.SyncRecord

class SyncRecordUpdateCoroutine(val repository: ExamSyncRepository, val syncRecord: SyncRecord) {

    /*同步会话*/
    suspend operator fun invoke() = repository.request{
        SyncRecordUpdateResultCoroutine(this).invoke()
    }
}
