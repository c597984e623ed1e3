/*
 * Inserts an answer through indexSource inside request, always reporting success with an empty
 * description and the insert result.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnswerRepository.UpdateQuestionAnswerCoroutine(
    answer: QuestionAnswer
) = request {
    DataResult(true, "", indexSource.insertAnswer(answer))
}
