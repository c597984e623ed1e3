/*
 * Runs one sync pass of a user's wrong-answer questions, collected questions and answer sheets for
 * one subject between the local store and the cloud, posting progress records as it goes. It first
 * reads the cloud and latest-sync versions to decide whether this is a same-device sync, then
 * applies pending deletions, loads local data and gives fresh uuids where needed. It stops early
 * if there is nothing to send; otherwise it uploads the three data sets. Local sync and the
 * sync-record upload run only when all three uploads succeed.
 */
package app.exam.coroutine

import android.os.Build
import android.util.Log
import com.zallerel.hdf.exam.entity.RecordSync
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import java.util.UUID

/**
 * Each instance holds one sync request; forceSync only affects the fetches used when the sync is
 * not from the same device.
 */
class SyncRecordCoroutine(
    private val viewModel: ExamSyncViewModel,
    private val subjectEntity: ProfessionSubjectEntity,
    private val user: User,
    private val mobileFlag: String,
    private val mobileImei: String,
    private val forceSync: Boolean,
) {

    /**
     * Every repository call here runs in sequence inside this suspend function, and each result is
     * read through its data, isSuccess or message fields.
     */
    suspend operator fun invoke() {
        val remoteSyncData =
            viewModel.getRepository().fetchSyncInfoData(
                subjectEntity.subjectId,
                user.id
            )
        val remoteLatestSyncData =
            viewModel.getRepository().fetchLatestSync(
                subjectEntity.subjectId,
                user.id
            )
        // A missing response body gives 0; a timestr that is not numeric makes toLong throw
        // NumberFormatException out of invoke.
        val remoteVersion = remoteSyncData.data?.timestr?.toLong() ?: 0L
        val localVersion = remoteLatestSyncData.data?.version ?: 0L
        Log.d("ExamSync", "cloudLastSyncVersion: $remoteVersion, localLastSyncVersion: $localVersion")
        // For example, a cloud version of 1700 and a latest-sync version of 1500 give 200, which
        // is passed to the incremental fetches below.
        val versionDiff = remoteVersion - localVersion
        // All four conditions must hold, so a failed info call, a different flag or IMEI, or a
        // latest-sync version of 0 all send the code down the full-fetch path.
        val sameDeviceSync = (remoteSyncData.isSuccess
                && mobileFlag == remoteSyncData.data?.mobileFlag
                && mobileImei == remoteSyncData.data?.mobileImel
                && localVersion > 0)

        // Progress is reported through getRecordSync with code process; a successful run posts 30,
        // 30, 40, 50, 70, 80, 90 and then 100.
        viewModel.getRecordSync().postValue(
            RecordSync(
                message = "从云服务同步错题和收藏数据",
                code = "process",
                progress = 30
            )
        )
        //获取删除表里的数据
        val remoteDeleteData =
            viewModel.getRepository().fetchRemovedMistakes(
                subjectEntity.subjectId,
                user.id
            )
        val remoteRevokeDeleteData =
            viewModel.getRepository().fetchDeletedMistakes(
                subjectEntity.subjectId,
                user.id
            )
        val deleteRecordData =
            viewModel.getRepository().fetchPendingDeletes(
                subjectEntity.subjectId,
                user.id
            )
        // A null body becomes an empty list, so the id mapping and the emptiness check below never
        // see null.
        val removedMistakes = remoteDeleteData.data ?: listOf()
        val revokeRemovedMistakes = remoteRevokeDeleteData.data ?: listOf()

        // The merge step runs only when the pending-delete response has a body, even if that body
        // is an empty list.
        if (deleteRecordData.data != null) {
            viewModel.getRecordSync().postValue(
                RecordSync(
                    message = "合并已移除错题和收藏试题数据",
                    code = "process",
                    progress = 30
                ))

            val deleteRecords = deleteRecordData.data ?: listOf()
            // Pending deletes are split by fromType: "C" entries go to the collect list and "W"
            // entries to the error list, while any other type is dropped.
            val collectList = deleteRecords.filter { item -> item.fromType == "C" }
                .map { item -> item.questionId }
            val errorList = deleteRecords.filter { item -> item.fromType == "W" }
                .map { item -> item.questionId }

            // The repository call is skipped when no ids of that type exist, so it is never given
            // an empty list.
            if (collectList.isNotEmpty()) {
                //删除指定的收藏试题
                viewModel.getRepository().fetchCountByIds(
                    subjectEntity.subjectId,
                    user.id,
                    collectList,
                )
            }

            if (errorList.isNotEmpty()) {
                //删除指定的错题
                viewModel.getRepository().countRemoteByIds(
                    subjectEntity.subjectId,
                    user.id,
                    errorList,
                )
            }
        }

        viewModel.getRecordSync().postValue(
            RecordSync(
                message = "合并错题、收藏、答题记录数据中",
                code = "process",
                progress = 40
            )
        )

        // When not on the same device, the fetch also takes forceSync and versionDiff; answer
        // sheets take forceSync only. When on the same device, the plain list fetches are used
        // instead.
        val localErrorQuestion =
            if (!sameDeviceSync)
                viewModel.getRepository().fetchQuestionErrors(subjectEntity.subjectId, user.id, forceSync, versionDiff)
            else
                viewModel.getRepository().fetchErrorList(subjectEntity.subjectId, user.id)
        val localCollectQuestion =
            if (!sameDeviceSync)
                viewModel.getRepository().fetchCollects(subjectEntity.subjectId, user.id, forceSync, versionDiff)
            else
                viewModel.getRepository().fetchCollectList(subjectEntity.subjectId, user.id)
        val localErrorAnswerSheet =
            if (!sameDeviceSync)
                viewModel.getRepository().fetchAnswerSheets(subjectEntity.subjectId, user.id, forceSync)
            else
                viewModel.getRepository().fetchSheetList(subjectEntity.subjectId, user.id)
        //为开始批量同步做准备
        //刷新uuid
        localErrorQuestion.data?.forEach {
            // Items with a null, empty or "0" uuid get a random one. The items are changed in
            // place, so the same objects passed to the uploads and local sync below carry the new
            // ids.
            if (it.uuid.isNullOrEmpty() || it.uuid == "0") {
                it.uuid = UUID.randomUUID().toString()
            }
        }
        localCollectQuestion.data?.forEach {
            if (it.uuid.isNullOrEmpty() || it.uuid == "0") {
                it.uuid = UUID.randomUUID().toString()
            }
        }
        localErrorAnswerSheet.data?.forEach {
            if (it.uuid.isNullOrEmpty() || it.uuid == "0") {
                it.uuid = UUID.randomUUID().toString()
            }
        }
        // The value is true only when all five collections are null or empty, meaning there is
        // nothing to send.
        val needSubmitData = localCollectQuestion.data.isNullOrEmpty()
                && localErrorQuestion.data.isNullOrEmpty()
                && revokeRemovedMistakes.isNullOrEmpty()
                && localErrorAnswerSheet.data.isNullOrEmpty()
                && removedMistakes.isNullOrEmpty()

        // On this early exit, code normal with progress 100 is posted and no upload or sync is
        // done.
        if (needSubmitData) {
            viewModel.getRecordSync().postValue(
                RecordSync(
                    message = "未检测到有数据需要同步，任务结束",
                    code = "normal", //process error
                    progress = 100
                )
            )
            return
        }

        // Answer counts are summed over the sheets, with a null answerNum counting as 0; for
        // example, sheets with 10, null and 5 give 15.
        var allAnswerNumCount = 0
        val errorCount = localErrorQuestion.data?.size ?: 0
        val collectCount = localCollectQuestion.data?.size ?: 0

        localErrorAnswerSheet.data?.forEach {
            allAnswerNumCount += it.answerNum ?: 0
        }

        viewModel.getRecordSync().postValue(
            RecordSync(
                message = """提交答题记录中：数量点结束答题后才会计算哦！
                |答题次数：${localErrorAnswerSheet.data?.size ?: 0}；答题数量：${allAnswerNumCount};
                |错题数量：${errorCount}; 收藏数量：${collectCount}
            """.trimMargin(),
                code = "process",
                progress = 50,
            )
        )

        // The ids of removed mistakes go with the error upload, while the revoked-removal ids go
        // with the collect upload below.
        val uploadErrorList = viewModel.getRepository().uploadQuestionErrorList(
            subjectEntity.subjectId,
            user.id,
            removedMistakes.map { item -> item.questionId },
            localErrorQuestion.data ?: emptyList(),
            sameDeviceSync
        )

        val uploadCollect = viewModel.getRepository().uploadCollects(
            subjectEntity.subjectId,
            user.id,
            revokeRemovedMistakes.map { item -> item.questionId },
            localCollectQuestion.data ?: emptyList(),
            sameDeviceSync
        )

        val uploadAnswerSheet = viewModel.getRepository().uploadAnswerSheetList(
            localErrorAnswerSheet.data ?: emptyList(),
        )

        viewModel.getRecordSync().postValue(
            RecordSync(
                message = "处理提交错题、收藏、答题记录结果中",
                code = "process",
                progress = 70
            )
        )

        // All three uploads have already run whatever each other's result; any single failure
        // skips the local sync and the sync-record upload.
        if (uploadErrorList.isSuccess && uploadCollect.isSuccess && uploadAnswerSheet.isSuccess) {
            viewModel.getRecordSync().postValue(
                RecordSync(
                    message = "数据提交完成，更新和清理本地缓存中",
                    code = "process",
                    progress = 80
                )
            )
            //同步错题和收藏数据
            viewModel.getRepository().syncQuestionErrors(
                localErrorQuestion.data ?: emptyList(),
                subjectEntity.subjectId,
                user.id,
                sameDeviceSync,
            )
            // Local collect sync runs after the error sync with the same sameDeviceSync flag that
            // was used for the upload.
            viewModel.getRepository().syncCollects(
                localCollectQuestion.data ?: emptyList(),
                subjectEntity.subjectId,
                user.id,
                sameDeviceSync,
            )
            viewModel.getRepository().fetchCount(
                subjectEntity.subjectId,
                user.id
            )
            viewModel.getRecordSync().postValue(
                RecordSync(
                    message = "数据处理完成，刷新同步记录中",
                    code = "process",
                    progress = 90
                )
            )
            // The sync record stores the cloud version read at the start; the model string has the
            // SDK level appended, for example "Pixel 7" and 34 give "Pixel 734".
            viewModel.getRepository().uploadAnswer(
                user.id,
                Build.BRAND,
                Build.MODEL + Build.VERSION.SDK_INT,
                subjectEntity.subjectId,
                remoteVersion
            )
            viewModel.getRecordSync().postValue(
                RecordSync(
                    message = """数据同步刷新完成：次数和数量点结束答题后才会计算哦！
                |答题次数：${localErrorAnswerSheet.data?.size ?: 0}；答题数量：${allAnswerNumCount};
                |错题数量：${errorCount}; 收藏数量：${collectCount}
            """.trimMargin(),
                    code = "finish",
                    progress = 100
                )
            )

        } else {
            // The error record lists each upload's own message, including any from calls that
            // succeeded, and uses code error with progress 100.
            viewModel.getRecordSync().postValue(
                RecordSync(
                    message = """数据提交失败:
                    |答题记录：${uploadAnswerSheet.message};
                    |错题集：${uploadErrorList.message};
                    |收藏集：${uploadCollect.message}
                """.trimMargin(),
                    code = "error",
                    progress = 100
                )
            )
        }

    }

}
