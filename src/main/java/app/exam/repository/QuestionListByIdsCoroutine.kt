/*
 * Loads questions by an ID list and position through QuestionListByIdsRequest inside the request
 * wrapper.
 */
package app.exam.repository

suspend fun ExamAnswerSheetRepository.QuestionListByIdsCoroutine(
    ids: List<Long>,
    position: Int
) = request { QuestionListByIdsRequest(ids, position) }
