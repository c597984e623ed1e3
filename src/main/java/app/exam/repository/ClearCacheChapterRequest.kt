package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.CoroutineScope

class ClearCacheChapterRequest(private val repository: ExamSettingRepository, private val courseId: Long, private val chapterId: Long) :
    suspend (CoroutineScope) -> DataResult<*> {
    /**
     * Succeeds only when at least one row was cleared; a count of zero yields failure, with the
     * count as data.
     */
    override suspend fun invoke(scope: CoroutineScope): DataResult<*> =
        repository.request { repository.examIndexDao.clearCacheChapter(courseId, chapterId).run { DataResult(this > 0, "", this) } }
}
