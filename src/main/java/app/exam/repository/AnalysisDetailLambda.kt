/*
 * Fetches analysis detail for one exam paper and wraps the reply as a DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class AnalysisDetailLambda(
    private val repository: ExamPaperRepository,
    private val examId: Long,
    private val paperId: Long
) {
    suspend fun execute() = repository.request {
        val data = repository.paperApi.getAnalysisDetail2(examId, paperId)
        // Success only when returnCode is exactly "200".
        DataResult(data.returnCode == "200", data.returnDesc, data.returnData)
    }
}
