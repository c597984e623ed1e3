/*
 * Fetches sheet text for a paper id through the repository's request wrapper; the result succeeds
 * only when returnCode equals "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class DeletePaperRequest(
    private val repository: ExamRepository3,
    private val paperId: String,
) {
    suspend operator fun invoke() = repository.request {
        val sheetModel = repository.service.fetchSheetText(paperId)
        DataResult(sheetModel.returnCode == "200", sheetModel.returnDesc, sheetModel.returnData)
    }
}
