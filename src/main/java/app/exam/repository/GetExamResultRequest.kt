/*
 * Fetches an exam result using the paper, user and record ids held by the wrapped
 * ExamResultRequest; success requires a returnCode of exactly "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class GetExamResultRequest(private val request: ExamResultRequest) : suspend () -> DataResult<*> {
    override suspend fun invoke(): DataResult<*> {
        return request.repository.apiService.fetchExamResult(request.paperId, request.userId, request.recordId).run {
            DataResult(returnCode == "200", returnDesc, returnData)
        }
    }
}
