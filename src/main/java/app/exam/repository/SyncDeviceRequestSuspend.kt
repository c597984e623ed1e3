/*
 * Uploads an exam's answers for a device, records the sync locally, and returns the upload
 * response as a DataResult.
 */
package app.exam.repository

import com.zallerel.hdf.exam.event.SyncRecord
import com.zallerel.module_public.arch.DataResult

class SyncDeviceRequestSuspend(
    private val owner: SyncDeviceSuspend
) {
    suspend fun invoke(): DataResult<String?> {
        val response =
            owner.repository.examDao.uploadAnswer(owner.examId, owner.deviceId, owner.deviceName, owner.timestamp)
        // The record is written whatever the returnCode is, but not if uploadAnswer throws.
        owner.repository.syncDao.insertSyncRecord(
            SyncRecord(
                owner.timestamp,
                owner.examId,
                System.currentTimeMillis(),
                1,
                owner.userId
            )
        )
        // Success needs returnCode "200"; returnData is passed through and may be null.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
