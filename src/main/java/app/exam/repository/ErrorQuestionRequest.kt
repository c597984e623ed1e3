/*
 * Holds the query parameters and runs ErrorQuestionFetch inside the repository's request wrapper,
 * which receives the fetch's DataResult.
 */
package app.exam.repository

class ErrorQuestionRequest(
    val repository: ExamAnswerSheetRepository,
    val paperId: Long,
    val classId: Long,
    val stage: Long
) {
    suspend fun invoke() = repository.request {
        ErrorQuestionFetch(this@ErrorQuestionRequest).invoke()
    }
}
