/*
 * Runs LastAnswerChapterFetch for the paper and student inside the repository's request block.
 */
package app.exam.repository

suspend fun ExamAnswerSheetRepository.lastAnswerChapterCoroutine(
    paperId: Long,
    testStudentId: Long
) = request {
    LastAnswerChapterFetch(this, paperId, testStudentId).invoke()
}
