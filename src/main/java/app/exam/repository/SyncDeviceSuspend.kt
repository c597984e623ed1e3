/*
 * Holds the device, exam and user values and runs SyncDeviceRequestSuspend inside the repository's
 * request wrapper.
 */
package app.exam.repository

class SyncDeviceSuspend(
    val repository: ExamSyncRepository,
    val examId: Long,
    val deviceId: String,
    val deviceName: String,
    val timestamp: Long,
    val userId: Long
) {
    suspend fun invoke() = repository.request {
        SyncDeviceRequestSuspend(this@SyncDeviceSuspend).invoke()
    }
}
