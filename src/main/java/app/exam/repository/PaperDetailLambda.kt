/*
 * Fetches paper details by paper id and session id through its PaperDetailSuspend parent's
 * paperApi.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class PaperDetailLambda(private val parent: PaperDetailSuspend) {
    suspend operator fun invoke(): DataResult<*> {
        val response = parent.repository.paperApi
            .getPaperDetail2(parent.paperId, parent.sessionId)
        // Success means returnCode "200"; the data's type is left open by the star projection.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
