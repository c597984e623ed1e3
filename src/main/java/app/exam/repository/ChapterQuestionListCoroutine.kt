/*
 * Runs one question query in the repository's request wrapper. The block reports success with an
 * empty message for any list, including an empty one.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.DataResult

/**
 * 一章的全部试题
 */
class ChapterQuestionListCoroutine(
    private val repository: ExamAnswerSheetRepository,
    private val subjectId: Long,
    private val chapterId: Long
) {
    suspend operator fun invoke(): DataResult<List<Question>> = repository.request {
        DataResult(true, "", apiOf(repository).loadQuestionsByType(subjectId, chapterId))
    }
}
