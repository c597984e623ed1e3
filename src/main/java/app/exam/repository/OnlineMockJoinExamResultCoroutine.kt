/*
 * Requests mock questions from apiService using the parent's exam id, user id, try count and
 * channel, then turns the reply into a DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class OnlineMockJoinExamResultCoroutine(private val parent: JoinExamScope) {
    suspend operator fun invoke():DataResult<Any?> {
        val baseResult=parent.repository.apiService.fetchMockQuestions(parent.examId,parent.uid,parent.tryCount,parent.channelId)
        // Success is true only when returnCode equals the string "200". Any other code gives
        // false.
        return  DataResult(baseResult.returnCode =="200", baseResult.returnDesc,baseResult.returnData)
    }
}
