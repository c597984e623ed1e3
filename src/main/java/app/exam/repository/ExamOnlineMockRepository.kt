/*
 * Turns ExamRecordApi calls for online mock exams into DataResult values, with each method running
 * on Dispatchers.IO. Most methods call one apiService endpoint inside request and mark success
 * only when returnCode is the string 200, passing returnDesc and returnData through. apiService is
 * created lazily through ExamDaoProvider2, so the first method that touches it builds it. The two
 * past-mock list methods and commitAnswerSheet instead delegate to getPastMockList,
 * MeMockListContinuation and commitDrillRequest, which produce the result themselves.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.hdf.exam.entity.ExamResult
import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.entity.PastMock
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.RankingData
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.arch.ResultData
import exam.data.repository.ExamRecordApi
import exam.data.repository.StatsMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamOnlineMockRepository : BaseRepositoryVm(), StatsMarker {

    // Registers the data source with the base repository on first use.
    val apiService: ExamRecordApi by lazy(ExamDaoProvider2(this))

    companion object {
        // Gives outside callers the same lazily built apiService; calling it first triggers its
        // creation.
        fun getApiService(repository: ExamOnlineMockRepository) = repository.apiService
    }

    suspend fun getOnlineMock(
        paperId: Long,
        userId: Long,
        examId: Long
    ): DataResult<OnlineMock> =
        withContext(Dispatchers.IO) {
            request { apiService.fetchOnlineMock(paperId, userId, examId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
        }

    suspend fun getOnlineMockQuestions(
        paperId: Long,
        userId: Long,
        examId: Long,
        accessCode: String
    ): DataResult<List<Question>> =
        withContext(Dispatchers.IO) {
            // fetchMockQuestions takes userId, examId, paperId, then accessCode, so the order
            // differs from this method's parameters.
            request { apiService.fetchMockQuestions(userId, examId, paperId, accessCode).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
        }

    suspend fun unlockMockByShare(
        examId: Long,
        userId: Long
    ): DataResult<String> =
        withContext(Dispatchers.IO) {
            // Calls fetchReport with examId then userId; the returned String is the raw
            // returnData.
            request { apiService.fetchReport(examId, userId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
        }

    suspend fun submitOnlineMockAnswers(
        userId: Long,
        examId: Long,
        roundId: Long,
        examSolveNo: String
    ): DataResult<String> =
        withContext(Dispatchers.IO) {
            // Arguments go to fetchMockText in the order userId, examId, roundId, examSolveNo.
            request { apiService.fetchMockText(userId, examId, roundId, examSolveNo).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
        }

    suspend fun getOnlineMockRanking(
        roundId: Long,
        userId: Long,
        subjectId: Long
    ): DataResult<RankingData> =
        withContext(Dispatchers.IO) {
            // fetchRanking takes userId before roundId, the reverse of this method's parameter
            // order.
            request { apiService.fetchRanking(userId, roundId, subjectId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
        }

    suspend fun listPastMocks(
        remainingCount: Int,
        pageIndex: Int,
        userId: Long,
        examId: Long
    ): DataResult<ResultData<List<PastMock>>> =
        withContext(Dispatchers.IO) {
            // pageIndex and remainingCount are passed in the opposite order to this method's
            // parameters; getPastMockList returns the DataResult itself.
            getPastMockList(pageIndex, remainingCount, userId, examId)
        }

    suspend fun listPastMocksByType(
        remainingCount: Int,
        pageIndex: Int,
        userId: Long,
        examId: Long
    ): DataResult<ResultData<List<PastMock>>> =
        withContext(Dispatchers.IO) {
            // A MeMockListContinuation is built with this repository and the paging arguments,
            // then invoked at once, and its result is returned as is.
            MeMockListContinuation(this@ExamOnlineMockRepository, pageIndex, remainingCount, userId, examId)()
        }

    suspend fun getExamResult(
        userId: Long,
        examId: Long,
        roundId: Long
    ): DataResult<ExamResult> =
        withContext(Dispatchers.IO) {
            // fetchExamResult receives examId, roundId, userId, not this method's userId-first
            // order.
            request { apiService.fetchExamResult(examId, roundId, userId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
        }

    suspend fun commitExamAnswers(
        userId: Long,
        examId: Long,
        roundId: Long,
        solveNo: String,
        answerList: List<AnswerObjList>
    ): DataResult<Any> =
        withContext(Dispatchers.IO) {
            // submitMockAnswers takes examId before userId, followed by roundId, solveNo and the
            // answer list.
            request { apiService.submitMockAnswers(examId, userId, roundId, solveNo, answerList).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
        }

    suspend fun commitAnswerSheet(examInfo: QuestionAnswerSheet): DataResult<String> =
        withContext(Dispatchers.IO) {
            // The result of commitDrillRequest passes through request with no returnCode mapping
            // here.
            request { commitDrillRequest(examInfo) }
        }
}
