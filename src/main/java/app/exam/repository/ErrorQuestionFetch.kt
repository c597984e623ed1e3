/*
 * Loads the questions for the owner's paper, class and stage and wraps them in a DataResult.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.DataResult

class ErrorQuestionFetch(
    private val owner: ErrorQuestionRequest
) {
    suspend fun invoke(): DataResult<List<Question>> {
        val questions =
            owner.repository.api.loadQuestionsPage(owner.paperId, owner.classId, owner.stage)
        // Success is always true here; an exception from the API call propagates instead of
        // becoming a failed result.
        return DataResult(true, "", questions)
    }
}
