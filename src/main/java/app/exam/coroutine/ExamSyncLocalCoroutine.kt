/*
 * Calls applyToLocal on the IO dispatcher for each version in list order, then posts one final
 * SyncState through resultSyncStateInternal.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.ExamVersion
import com.zallerel.hdf.exam.entity.SyncState
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中逐个将考试版本应用到本地
 *
 * 任一版本处理失败即停止并发布失败状态，全部成功后发布同步完成状态。
 *
 * @param viewModel ExamSyncViewModel 实例，用于更新状态
 * @param versions 要应用的考试版本列表
 * @param filePath 本地文件
 * @param entity 科目实体
 * @param user 当前用户信息
 */
suspend fun examSyncLocalCoroutine(
    viewModel: ExamSyncViewModel,
    versions: List<ExamVersion>,
    filePath: File,
    entity: ProfessionSubjectEntity?,
    user: User
) {
    withContext(Dispatchers.IO) {
        var index = 0
        for (exam in versions) {
            // Each call also gets the version's position and the list size; for example, the third
            // of five versions gets index 2 and total 5.
            val isApplied = viewModel.applyToLocal(
                index, versions.size, exam, filePath, entity, user
            )
            if (!isApplied) {
                viewModel.resultSyncStateInternal().postValue(
                    SyncState(false, "数据处理失败，同步结束", 0.0)
                )
                // This leaves only the withContext block, so the completion state below is
                // skipped. The failure state carries progress 0.0.
                return@withContext
            }
            index++
        }
        // This line is also reached for an empty list, which posts completion at once. Success
        // reports progress 101.0.
        viewModel.resultSyncStateInternal().postValue(
            SyncState(true, "试题同步完成", 101.0)
        )
    }
}
