/*
 * Loads the online mock exam for a paper, user and record from the API service, inside the
 * repository's request wrapper.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.module_public.arch.DataResult

class LastMockCoroutine(
    val repository: ExamOnlineMockRepository,
    val paperId: Long,
    val userId: Long,
    val recordId: Long,
) {
    suspend operator fun invoke(): DataResult<OnlineMock?> {
        return repository.request {
            val fetchOnlineMock = repository.apiService.fetchOnlineMock(paperId, userId, recordId)
            // Only return code "200" counts as success. Any other code still passes on the
            // server's description and data.
            DataResult(
                fetchOnlineMock.returnCode == "200",
                fetchOnlineMock.returnDesc,
                fetchOnlineMock.returnData
            )
        }
    }
}
