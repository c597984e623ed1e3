package app.exam.repository

import app.exam.repository.ExamOnlineMockRepository.Companion.getApiService
import com.zallerel.module_public.arch.DataResult

class UnlockMockByShareInnerScope(private val unlockMockByShareCoroutine: UnlockMockByShareCoroutine) {
    suspend fun invokeSuspend(): DataResult<Any> {
        val api = getApiService(unlockMockByShareCoroutine.repository)
        // examId and shareId go in the order ExamOnlineMockRepository.unlockMockByShare sends its exam and user.
        val response = api.fetchReport(unlockMockByShareCoroutine.examId, unlockMockByShareCoroutine.shareId);
        // Success depends only on returnCode being the string "200"; returnDesc is always passed
        // through as the message.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
