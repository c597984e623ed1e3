/*
 * Loads questions by type and always wraps them as a success with an empty message.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnswerSheetRepository.questionListCoroutine(
    paperId: Long,
    testStudentId: Long
) =
    DataResult(true, "", api.loadQuestionsByType(paperId, testStudentId))
