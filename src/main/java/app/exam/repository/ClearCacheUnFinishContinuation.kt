/*
 * Counts synced exam rows between startTime and endTime inside repository.request; a zero count
 * gives an unsuccessful result that still carries the zero.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class ClearCacheUnFinishContinuation(val repository: ExamSettingRepository2, val startTime: Long, val endTime: Long) {

    suspend operator fun invoke() = repository.request {
        val count = repository.examDao.countSynced(startTime, endTime)
        DataResult(count > 0, "", count)
    }
}
