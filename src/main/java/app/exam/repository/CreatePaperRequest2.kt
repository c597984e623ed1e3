/*
 * Runs the service's submitStatus call for a paper and exam inside the repository's request
 * wrapper, reporting success only when returnCode is "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class CreatePaperRequest2(
    private val repository: ExamRepository3,
    private val useCache: Boolean,
    private val paperId: Long,
    private val examId: Long
) {
    suspend operator fun invoke() = repository.request {
        val paperModel = repository.service.submitStatus(useCache, paperId, examId)
        DataResult(paperModel.returnCode == "200", paperModel.returnDesc, paperModel.returnData)
    }
}
