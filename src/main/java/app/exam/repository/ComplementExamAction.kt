/*
 * Fetches mock text for one exam, user and paper through the repository's API service inside
 * repository.request.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.CoroutineScope

class ComplementExamAction(
    private val repository: ExamOnlineMockRepository,
    private val examId: Long,
    private val userId: Long,
    private val paperId: Long,
    private val token: String
) : suspend (CoroutineScope) -> DataResult<*> {
    override suspend fun invoke(scope: CoroutineScope) = repository.request {
        with(repository) {
            // Success means returnCode equals the string "200"; otherwise the result fails but
            // still carries returnDesc and returnData.
            apiService.fetchMockText(
                examId,
                userId,
                paperId,
                token
            ).run { DataResult(returnCode == "200", returnDesc, returnData) }
        }
    }
}
