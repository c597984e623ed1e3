/*
 * Loads deleted mistake records between two times from the sync DAO and returns them as a
 * DataResult.
 */
package app.exam.repository
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.CollectDeleteListRequest(
    startTime: Long,
    endTime: Long
): DataResult<List<MistakesDeleteEntity>?> {
    syncDaoOf().loadDeletedMistakes(startTime, endTime).let {
        // Success is always true with an empty message, and the list is passed on unchecked, so it
        // may be null.
        return DataResult(true, "", it)
    }
}
