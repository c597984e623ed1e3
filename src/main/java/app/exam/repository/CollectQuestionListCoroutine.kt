/*
 * Loads questions for a user and subject, capped by limit, through the repository's request block.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.DataResult

class CollectQuestionListCoroutine(
    private val repository: ExamAnswerSheetRepository,
    private val userId: Long,
    private val subjectId: Long,
    private val limit: Long
) {
    suspend operator fun invoke(): DataResult<List<Question>> = repository.request {
        val response = apiOf(repository)
            .loadQuestionsByIds(userId, subjectId, limit)
        // The list is wrapped as a success with an empty message; nothing in the response is
        // checked here.
        DataResult<List<Question>>(true, "", response)
    }
}
