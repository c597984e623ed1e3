/*
 * Hands its own repository and ids to ClearCacheChapterResultRequest and invokes that request
 * inside repository.request, returning its result.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.CoroutineScope

class ClearCacheChapterRequest(val repository: ExamSettingRepository2, val courseId: Long, val chapterId: Long) :
    suspend (CoroutineScope) -> DataResult<*> {
    override suspend fun invoke(scope: CoroutineScope): DataResult<*> =
        repository.request { ClearCacheChapterResultRequest(this@ClearCacheChapterRequest)() }
}
