/*
 * Loads questions for the given IDs and position from the API and always wraps them as a
 * successful DataResult with an empty message.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnswerSheetRepository.QuestionListByIdsRequest(
    ids: List<Long>,
    position: Int
): DataResult<List<*>?> {
    apiOf().loadQuestions(ids, position).let {
        return DataResult(true, "", it)
    }
}
