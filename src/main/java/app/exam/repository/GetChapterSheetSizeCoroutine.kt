package app.exam.repository

import com.zallerel.module_public.arch.DataResult

/**
 * The raw count from countErrors, wrapped as a success.
 */
suspend fun ExamSettingRepository2.getChapterSheetSize(subjectId:Long, difficultId:Long)
        = request{ DataResult(true, "", examDao.countErrors(subjectId, difficultId)) }

/*章节答题记录数步骤*/
class GetChapterSheetSizeCoroutine(val repository: ExamSettingRepository2, val fromId: Long, val toId: Long) {
    suspend fun invokeSuspend() = repository.request { ChapterSheetSizeLambda(this).invoke() }
}
