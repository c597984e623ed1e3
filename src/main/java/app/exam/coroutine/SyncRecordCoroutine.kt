package app.exam.coroutine

import android.os.Build
import android.util.Log
import com.zallerel.hdf.exam.entity.RecordSync
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import java.util.UUID

class SyncRecordCoroutine(
    private val viewModel: ExamSyncViewModel,
    private val subjectEntity: ProfessionSubjectEntity,
    private val user: User,
    private val mobileFlag: String,
    private val mobileImei: String,
    private val forceSync: Boolean,
) {

    suspend operator fun invoke() {
        val remoteSyncData =
            viewModel.examRepository.fetchSyncInfoData(
                subjectEntity.subjectId,
                user.id
            )
        val remoteLatestSyncData =
            viewModel.examRepository.fetchLatestSync(
                subjectEntity.subjectId,
                user.id
            )
        // timestr is parsed with toLong(), so a non-numeric string from the server throws here and
        // ends the whole sync; a missing body or field falls back to 0.
        val remoteVersion = remoteSyncData.data?.timestr?.toLong() ?: 0L
        // Despite the name, this version also comes from the server: the last sync record stored
        // remotely for this subject and user.
        val localVersion = remoteLatestSyncData.data?.version ?: 0L
        Log.d("ExamSync", "cloudLastSyncVersion: $remoteVersion, localLastSyncVersion: $localVersion")
        // Passed to the merge fetches below. Example: remote 1700 and recorded 1500 give 200; with
        // no recorded sync the diff equals the remote version.
        val versionDiff = remoteVersion - localVersion
        // True only when the last cloud write came from this same flag and IMEI and a sync was
        // recorded before. In that case local lists are read as they are, without merging, and the
        // uploads run with forceSync set.
        val sameDeviceSync = (remoteSyncData.isSuccess
                && mobileFlag == remoteSyncData.data?.mobileFlag
                && mobileImei == remoteSyncData.data?.mobileImel
                && localVersion > 0)

        viewModel.recordSyncEvent.postValue(
            RecordSync(
                message = "从云服务同步错题和收藏数据",
                status = "process",
                percent = 30
            )
        )
        //获取删除表里的数据
        val remoteDeleteData =
            viewModel.examRepository.fetchRemovedMistakes(
                subjectEntity.subjectId,
                user.id
            )
        val remoteRevokeDeleteData =
            viewModel.examRepository.fetchDeletedMistakes(
                subjectEntity.subjectId,
                user.id
            )
        val deleteRecordData =
            viewModel.examRepository.fetchDeleteRecords(
                subjectEntity.subjectId,
                user.id
            )
        val removedMistakes = remoteDeleteData.data ?: listOf()
        val revokeRemovedMistakes = remoteRevokeDeleteData.data ?: listOf()

        // Server-side delete records are applied to local collect ("C") and mistake ("W") lists
        // before anything is read for upload, so deleted questions are not sent back up. Types
        // other than C and W are ignored.
        if (deleteRecordData.data != null) {
            viewModel.recordSyncEvent.postValue(
                RecordSync(
                    message = "合并已移除错题和收藏试题数据",
                    status = "process",
                    percent = 30
                ))

            val deleteRecords = deleteRecordData.data ?: listOf()
            val collectList = deleteRecords.filter { item -> item.fromType == "C" }
                .map { item -> item.questionId }
            val errorList = deleteRecords.filter { item -> item.fromType == "W" }
                .map { item -> item.questionId }

            if (collectList.isNotEmpty()) {
                //删除指定的收藏试题
                viewModel.examRepository.removeCollectQuestions(
                    questionIds = collectList,
                    subjectId = subjectEntity.subjectId,
                    userId = user.id,
                )
            }

            if (errorList.isNotEmpty()) {
                //删除指定的错题
                viewModel.examRepository.removeErrorQuestions(
                    questionIds = errorList,
                    subjectId = subjectEntity.subjectId,
                    userId = user.id,
                )
            }
        }

        viewModel.recordSyncEvent.postValue(
            RecordSync(
                message = "合并错题、收藏、答题记录数据中",
                status = "process",
                percent = 40
            )
        )

        // The merged fetches get the caller's forceSync, while the uploads and the sync calls
        // below get sameDeviceSync instead; the two flags are not interchangeable.
        val localErrorQuestion =
            if (!sameDeviceSync)
                viewModel.examRepository.fetchMergedErrorList(subjectEntity.subjectId, user.id, forceSync, versionDiff)
            else
                viewModel.examRepository.fetchErrorList(subjectEntity.subjectId, user.id)
        val localCollectQuestion =
            if (!sameDeviceSync)
                viewModel.examRepository.fetchMergedCollectList(subjectEntity.subjectId, user.id, forceSync, versionDiff)
            else
                viewModel.examRepository.fetchCollectList(subjectEntity.subjectId, user.id)
        val localErrorAnswerSheet =
            if (!sameDeviceSync)
                viewModel.examRepository.fetchMergedSheetList(subjectEntity.subjectId, user.id, forceSync)
            else
                viewModel.examRepository.fetchSheetList(subjectEntity.subjectId, user.id)
        //为开始批量同步做准备
        //刷新uuid
        localErrorQuestion.data?.forEach {
            // Rows with no uuid, or the placeholder "0", get a fresh random one before upload.
            // This mutates the fetched objects, and those same objects are later passed to
            // syncQuestionErrors and syncCollects.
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
        // Despite its name, this is true when there is nothing to send: every local list and both
        // removal lists are null or empty.
        val needSubmitData = localCollectQuestion.data.isNullOrEmpty()
                && localErrorQuestion.data.isNullOrEmpty()
                && revokeRemovedMistakes.isNullOrEmpty()
                && localErrorAnswerSheet.data.isNullOrEmpty()
                && removedMistakes.isNullOrEmpty()

        if (needSubmitData) {
            viewModel.recordSyncEvent.postValue(
                RecordSync(
                    message = "未检测到有数据需要同步，任务结束",
                    status = "normal", //process error
                    percent = 100
                )
            )
            // Returning early skips updateSyncRecord, so the stored sync version is left unchanged
            // when nothing was sent.
            return
        }

        var allAnswerNumCount = 0
        val errorCount = localErrorQuestion.data?.size ?: 0
        val collectCount = localCollectQuestion.data?.size ?: 0

        // A null answerNum counts as 0.
        localErrorAnswerSheet.data?.forEach {
            allAnswerNumCount += it.answerNum ?: 0
        }

        viewModel.recordSyncEvent.postValue(
            RecordSync(
                message = """提交答题记录中：数量点结束答题后才会计算哦！
                |答题次数：${localErrorAnswerSheet.data?.size ?: 0}；答题数量：${allAnswerNumCount};
                |错题数量：${errorCount}; 收藏数量：${collectCount}
            """.trimMargin(),
                status = "process",
                percent = 50,
            )
        )

        // The three uploads run one after another and are not rolled back, so one can succeed
        // while another fails.
        val uploadErrorList = viewModel.examRepository.uploadQuestionErrorList(
            subjectId = subjectEntity.subjectId,
            userId = user.id,
            data = localErrorQuestion.data ?: emptyList(),
            removedData = removedMistakes.map { item -> item.questionId },
            forceSync = sameDeviceSync
        )

        val uploadCollect = viewModel.examRepository.uploadCollects(
            subjectId = subjectEntity.subjectId,
            userId = user.id,
            data = localCollectQuestion.data ?: emptyList(),
            removedData = revokeRemovedMistakes.map { item -> item.questionId },
            forceSync = sameDeviceSync
        )

        val uploadAnswerSheet = viewModel.examRepository.uploadAnswerSheetList(
            data = localErrorAnswerSheet.data ?: emptyList(),
        )

        viewModel.recordSyncEvent.postValue(
            RecordSync(
                message = "处理提交错题、收藏、答题记录结果中",
                status = "process",
                percent = 70
            )
        )

        // Local sync, cache cleanup and the version update happen only when all three uploads
        // succeed; on any failure local data is left as it was, so the next run resends it.
        if (uploadErrorList.isSuccess && uploadCollect.isSuccess && uploadAnswerSheet.isSuccess) {
            viewModel.recordSyncEvent.postValue(
                RecordSync(
                    message = "数据提交完成，更新和清理本地缓存中",
                    status = "process",
                    percent = 80
                )
            )
            //同步错题和收藏数据
            viewModel.examRepository.syncQuestionErrors(
                localData = localErrorQuestion.data ?: emptyList(),
                subjectId = subjectEntity.subjectId,
                userId = user.id,
                forceSync = sameDeviceSync,
            )
            viewModel.examRepository.syncCollects(
                localData = localCollectQuestion.data ?: emptyList(),
                subjectId = subjectEntity.subjectId,
                userId = user.id,
                forceSync = sameDeviceSync,
            )
            // The cache is cleared only after both sync calls above have used the uploaded lists.
            viewModel.examRepository.cleanLocalCache(
                subjectEntity.subjectId,
                user.id
            )
            viewModel.recordSyncEvent.postValue(
                RecordSync(
                    message = "数据处理完成，刷新同步记录中",
                    status = "process",
                    percent = 90
                )
            )
            // Records remoteVersion, the value read at the start, not a version produced by this
            // upload. The device is identified by brand, and by model followed directly by the SDK
            // level.
            viewModel.examRepository.updateSyncRecord(
                user.id,
                Build.BRAND,
                Build.MODEL + Build.VERSION.SDK_INT,
                subjectEntity.subjectId,
                remoteVersion
            )
            viewModel.recordSyncEvent.postValue(
                RecordSync(
                    message = """数据同步刷新完成：次数和数量点结束答题后才会计算哦！
                |答题次数：${localErrorAnswerSheet.data?.size ?: 0}；答题数量：${allAnswerNumCount};
                |错题数量：${errorCount}; 收藏数量：${collectCount}
            """.trimMargin(),
                    status = "finish",
                    percent = 100
                )
            )

        } else {
            viewModel.recordSyncEvent.postValue(
                RecordSync(
                    message = """数据提交失败:
                    |答题记录：${uploadAnswerSheet.message};
                    |错题集：${uploadErrorList.message};
                    |收藏集：${uploadCollect.message}
                """.trimMargin(),
                    status = "error",
                    percent = 100
                )
            )
        }

    }

}
