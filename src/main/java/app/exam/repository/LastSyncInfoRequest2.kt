/*
 * Fetches last sync info for a time range through the sync repository's request wrapper.
 */
package app.exam.repository

class LastSyncInfoRequest2(private val repository: ExamSyncRepository,private val startTime:Long,private val endTime:Long) {

   suspend operator fun invoke() = repository.request { repository.lastSyncInfoRequest(startTime, endTime) }

}
