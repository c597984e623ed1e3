/*
 * Counts deletes for one course chapter through the repository's DAO inside repository.request,
 * and reports success only when that count is above zero.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.CoroutineScope

class ClearCacheChapterLastAction(
    private val repository: ExamSettingRepository2,
    private val courseId: Long,
    private val chapterId: Long
) : suspend (CoroutineScope) -> DataResult<*> {
    override suspend fun invoke(scope: CoroutineScope): DataResult<*> =
        repository.request { repository.examDao.countDeletes(courseId, chapterId).run { DataResult(this > 0, "", this) } }
}
