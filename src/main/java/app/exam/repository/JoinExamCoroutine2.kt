/*
 * Joins a paper for a student by running joinExamCoroutine inside the request wrapper.
 */
package app.exam.repository

suspend fun ExamPaperRepository.JoinExamCoroutine2(
    paperId: Long,
    studentId: Long
) = request { joinExamCoroutine(paperId, studentId) }
