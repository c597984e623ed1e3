/*
 * Counts this user's unsynced answers for the paper inside the repository's request wrapper.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class ClearCacheCoroutine(
    val repository: ExamSettingRepository2,
    val userId: Long,
    val paperId: Long
) {
    suspend operator fun invoke(): DataResult<Int?> {
        return repository.request {
            val unsyncedCount = repository.examDao.countUnsyncedTotal(userId, paperId)
            // Success means at least one unsynced answer remains, so a count of 0 gives false.
            return@request DataResult(unsyncedCount > 0, "", unsyncedCount)
        }
    }
}
