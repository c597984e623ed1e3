package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class UnlockMockByShareInnerScope(private val unlockMockByShareCoroutine: UnlockMockByShareCoroutine) {
    suspend fun invokeSuspend(): DataResult<Any> {
        val api = getApiService(unlockMockByShareCoroutine.repository)
        // shareId is sent as the paperId argument of fetchReport.
        val response = api.fetchReport(examId = unlockMockByShareCoroutine.examId, paperId = unlockMockByShareCoroutine.shareId);
        // Success depends only on returnCode being the string "200"; returnDesc is always passed
        // through as the message.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
