/*
 * Declares suspending remote calls for mock exams: paged past-mock lists, questions, text, online
 * mock data, results, ranking, reports and answer submission. Every method returns ResultData.
 * Most calls identify a mock by user id, subject id and mock id, and some also take a String type.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.hdf.exam.entity.ExamResult
import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.entity.PastMock
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.RankingData
import com.zallerel.module_public.arch.ResultData

interface ExamRecordApi {
    suspend fun submitSheet(sheet: QuestionAnswerSheet): ResultData<String>
    /**
     * Page and pageSize are Int, while every id is Long.
     */
    suspend fun fetchPastMocks(page: Int, pageSize: Int, userId: Long, subjectId: Long): ResultData<List<PastMock>>
    /**
     * Sends the full answer list in one call and returns ResultData<Any>, so the caller gets no
     * typed payload back.
     */
    suspend fun submitMockAnswers(userId: Long, subjectId: Long, mockId: Long, type: String, answers: List<AnswerObjList>): ResultData<Any>
    /**
     * Has the same parameters and return type as fetchPastMocks, so the signature alone does not
     * tell the two apart.
     */
    suspend fun fetchPastMocksPage(page: Int, pageSize: Int, userId: Long, subjectId: Long): ResultData<List<PastMock>>
    /**
     * Takes the same four arguments as fetchMockText; one call returns a question list and the
     * other a String.
     */
    suspend fun fetchMockQuestions(userId: Long, subjectId: Long, mockId: Long, type: String): ResultData<List<Question>>
    suspend fun fetchMockText(userId: Long, subjectId: Long, mockId: Long, type: String): ResultData<String>
    suspend fun fetchOnlineMock(userId: Long, subjectId: Long, mockId: Long): ResultData<OnlineMock>
    suspend fun fetchExamResult(userId: Long, subjectId: Long, mockId: Long): ResultData<ExamResult>
    suspend fun fetchRanking(userId: Long, subjectId: Long, examId: Long): ResultData<RankingData>
    suspend fun fetchReport(userId: Long, subjectId: Long): ResultData<String>
}
