/*
 * Fetches one page of papers for a subject and converts the response into a DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class PaperListPageSuspend(
    private val owner: PaperListSuspend
) {
    suspend fun invoke(): DataResult<Any?> {
        val response =
            owner.repository.paperApi.getPaperList2(owner.subjectId, owner.page, owner.pageSize)
        // Only returnCode "200" counts as success, and the whole response, not just its data, is
        // the payload.
        return DataResult(response.returnCode == "200", response.returnDesc, response)
    }
}
