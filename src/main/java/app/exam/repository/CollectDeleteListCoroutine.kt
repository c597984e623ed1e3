/*
 * Runs CollectDeleteListRequest for a start and end time inside the repository's request wrapper.
 */
package app.exam.repository

suspend fun ExamSyncRepository.CollectDeleteListCoroutine(
    startTime: Long,
    endTime: Long
) = request { CollectDeleteListRequest(startTime, endTime) }
