/*
 * Requests the analysis of one paper for a personal exam through the repository's paperApi, inside
 * its request block.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.PaperAnalysis
import com.zallerel.module_public.arch.DataResult

class PaperAnalysisListCoroutine(
    private val repository: ExamPaperRepository,
    private val personalExamId: Long,
    private val paperId: Long
) {
    suspend operator fun invoke(): DataResult<PaperAnalysis> = repository.request {
        val response = repository.paperApi
            .getPaperAnalysisList2(personalExamId, paperId)

        // Success depends only on returnCode equalling "200"; returnDesc and returnData are copied
        // over even on failure.
        DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
