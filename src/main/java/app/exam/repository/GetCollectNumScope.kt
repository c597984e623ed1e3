/*
 * Inside request, this is this scope, so GetCollectNumInnerScope reads examId and userId from it.
 */
package app.exam.repository

class GetCollectNumScope(
    val repository: ExamAnalysisRepository,
    val examId: Long,
    val userId: Long
) {
    suspend fun invokeSuspend() = repository.request { GetCollectNumInnerScope(this).invokeSuspend() }
}
