/*
 * Fetches an exam result through GetExamResultRequest inside the repository's request wrapper,
 * typed only as Any.
 */
package app.exam.repository

class ExamResultRequest(val repository: ExamOnlineMockRepository,val paperId: Long, val userId: Long, val recordId: Long) {
    suspend operator fun invoke(): Any {
        return repository.request { GetExamResultRequest(this)() }
    }
}
