/*
 * Loads the local sync record for an id inside the repository's request wrapper.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class LastSyncQuestionRecordRequest(private val repository: ExamSyncRepository,private val syncId: Long){

    suspend operator fun invoke() = repository.request {
        val loadSyncRecord = repository.syncDao.loadSyncRecord(syncId)
        // Success is always true; the message differs for a null record, and the possibly null
        // record is the data.
        DataResult(
            true,
            if (loadSyncRecord == null) {
                "没有记录"
            } else {
                "成功"
            },
            loadSyncRecord
        )
    }

}
