/*
 * Fetches the last sync info for a sync id and error time, marking success only when returnCode is
 * exactly "200".
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.SyncInfo

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.lastSyncInfoRequest(syncPid: Long, errorTime:Long): DataResult<SyncInfo> {
    return examDao.fetchSyncInfo(syncPid, errorTime).let { entity ->
        DataResult(entity.returnCode=="200", entity.returnDesc, entity.returnData)
    }
}
