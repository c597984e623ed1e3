/*
 * Runs PaperDetailLambda for this paper and session inside the repository's request wrapper and
 * returns its result.
 */
package app.exam.repository

class PaperDetailSuspend(
    val repository: ExamPaperRepository,
    val paperId: Long,
    val sessionId: Long
) {
    suspend fun invoke() = repository.request {
        PaperDetailLambda(this@PaperDetailSuspend)()
    }
}
