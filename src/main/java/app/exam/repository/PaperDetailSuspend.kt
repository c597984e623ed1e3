package app.exam.repository

class PaperDetailSuspend(
    private val repository: ExamPaperRepository,
    private val paperId: Long,
    private val sessionId: Long
) {
    /**
     * Delegates to repository.request, which wraps the detail call for this paper and session.
     */
    suspend fun invoke() = repository.request {
        repository.examApi.getPaperDetailWithParams(paperId, sessionId)
    }
}
