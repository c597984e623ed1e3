/*
 * Holds the join parameters; request runs OnlineMockJoinExamResultCoroutine, which receives this
 * scope.
 */
package app.exam.repository

class JoinExamScope(
    val repository: ExamOnlineMockRepository,
    val examId: Long,
    val uid: Long,
    val tryCount: Long,
    val channelId: String
) {
    suspend fun invokeSuspend() = repository.request { OnlineMockJoinExamResultCoroutine(this)() }

}
