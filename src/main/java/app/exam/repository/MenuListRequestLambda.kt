/*
 * Fetches the question menu list using the exam id, clazzId and stage held by its MenuListSuspend
 * parent.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.arch.DataResult

class MenuListRequestLambda(private val parent: MenuListSuspend) {
    suspend operator fun invoke(): DataResult<List<QuestionMenuResult>> {
        val response = parent.repository.remoteModel
            .fetchMenuList(parent.examId, parent.clazzId, parent.stage)
        // Success only when returnCode is exactly "200"; the description and data pass through
        // either way.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
