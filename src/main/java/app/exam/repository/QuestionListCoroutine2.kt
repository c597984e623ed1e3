/*
 * Builds a ChapterQuestionListCoroutine for this repository, paper and sheet, then invokes it
 * inside the request wrapper.
 */
package app.exam.repository

suspend fun ExamAnswerSheetRepository.QuestionListCoroutine2(
    paperId: Long,
    sheetId: Long
) = request { ChapterQuestionListCoroutine(this, paperId, sheetId)() }
