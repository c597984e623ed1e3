/*
 * Provides chapter and answer-sheet setting operations as suspend functions. Each one switches to
 * Dispatchers.IO and runs a one-shot helper built with this repository and the call's two ids.
 * Helpers reach storage through examDao, which SyncDaoProvider22 creates on first read and which
 * is reused afterwards, so all calls on one repository share that instance.
 */
package app.exam.repository

import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import exam.data.repository.QuestionStatsDao as ExamSettingDao
import exam.data.repository.TaskMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamSettingRepository2 : BaseRepositoryVm(), TaskMarker {
    /**
     * lazy without a mode argument is synchronized, so concurrent first reads from IO threads
     * still create the model only once.
     */
    private val examDaoLazy = lazy(SyncDaoProvider22(this))
    val examDao: ExamSettingDao
        get() = examDaoLazy.value

    suspend fun fetchSettingUnFinishSheetSize(
        subId: Long,
        chapterNo: Long
    ): DataResult<Int?> = withContext(Dispatchers.IO) {
        SettingUnFinishSheetSizeCoroutine(this@ExamSettingRepository2, subId, chapterNo).invoke()
    }

    suspend fun fetchSettingFinishedSheetSize(
        subId: Long,
        chapterNo: Long
    ): DataResult<Int?> = withContext(
        Dispatchers.IO
    ) {
        SettingFinishedSheetSizeCoroutine(this@ExamSettingRepository2, subId, chapterNo).invoke()
    }

    suspend fun clearCache(userId: Long, paperId: Long): DataResult<Int?> = withContext(
        Dispatchers.IO
    ) {
        ClearCacheCoroutine(this@ExamSettingRepository2, userId, paperId).invoke()
    }

    suspend fun clearUnfinished(flag: Long, offset: Long): DataResult<Int?> = withContext(
        Dispatchers.IO
    ) {
        ClearCacheUnFinishContinuation(this@ExamSettingRepository2, flag, offset).invoke()
    }

    suspend fun clearChapterRequest(
        subId: Long,
        courseId: Long
    ): DataResult<Int?> = withContext(Dispatchers.IO) {
        // The cast to DataResult is checked at runtime, but Int? is erased, so a different element
        // type shows up only where the value is read.
        ClearCacheChapterRequest(this@ExamSettingRepository2, subId, courseId).invoke(this) as DataResult<Int?>
    }

    suspend fun clearChapterLast(
        subId: Long,
        id: Long
    ): DataResult<Int?> = withContext(Dispatchers.IO) {
        ClearCacheChapterLastAction(this@ExamSettingRepository2, subId, id).invoke(this) as DataResult<Int?>
    }

    suspend fun fetchChapterSheetSize(
        subId: Long,
        chapterNo: Long
    ): DataResult<Int?> = withContext(Dispatchers.IO) {
        GetChapterSheetSizeCoroutine(this@ExamSettingRepository2, subId, chapterNo).invokeSuspend()
    }
}
