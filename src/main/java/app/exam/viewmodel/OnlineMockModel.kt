/*
 * Implements ExamRecordApi for mock exams. Most methods build a key-to-value map, serialize it
 * with a new Gson instance, wrap it as an application/json OkHttp body and return the matching
 * ExamOnlineMockApi.network() call unchanged. submitSheet serializes a whole sheet object instead
 * of a map. No state is kept, and kotlin's mapOf keeps insertion order, so Gson writes keys in the
 * order they are listed.
 */
package app.exam.viewmodel

import com.google.gson.Gson
import com.zallerel.hdf.exam.api.ExamOnlineMockApi
import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.hdf.exam.entity.ExamResult
import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.entity.PastMock
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.RankingData
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.arch.ResultData
import exam.data.repository.ExamRecordApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 模考模块模型
 */
class OnlineMockModel : BaseVmModel(), ExamRecordApi {

    override suspend fun submitMockAnswers(examId: Long, userId: Long, paperId: Long, paperType: String, answers: List<AnswerObjList>): ResultData<Any> {
        // The examId argument is sent under mockExamId, and paperType is sent under type. The
        // answers list is written as a nested JSON array.
        val map = mapOf<String, Any>(
                "mockExamId" to examId,
                "userId" to userId,
                "paperId" to paperId,
                "type" to paperType,
                "answerObjList" to answers
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .commitOnlineExam(gsonStr.toRequestBody("application/json".toMediaType()))
    }



    /**
     * This builds the same four-key body as fetchMockText but sends it to joinExam, whose result
     * is parsed as a list of questions.
     */
    override suspend fun fetchMockQuestions(userId: Long, mockExamId: Long, paperId: Long, paperType: String): ResultData<List<Question>> {
        val map = mapOf<String, Any>(
                "mockExamId" to mockExamId,
                "userId" to userId,
                "paperId" to paperId,
                "type" to paperType
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .joinExam(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    /**
     * This body is identical to the one in fetchMockQuestions. Only the endpoint, complementExam,
     * and the string result type differ.
     */
    override suspend fun fetchMockText(userId: Long, mockExamId: Long, paperId: Long, paperType: String): ResultData<String> {
        val map = mapOf<String, Any>(
                "mockExamId" to mockExamId,
                "userId" to userId,
                "paperId" to paperId,
                "type" to paperType
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .complementExam(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    override suspend fun fetchOnlineMock(subjectId: Long, userId: Long, mockExamId: Long): ResultData<OnlineMock> {
        // The id key is added only for a positive mockExamId. For example, 0 or -1 sends just
        // {"subjectId":..,"userId":..} to getLastMock.
        val map = if (mockExamId>0) {
            mapOf<String, Any>(
                    "subjectId" to subjectId,
                    "userId" to userId,
                    "id" to mockExamId
            )
        } else {
            mapOf<String, Any>(
                    "subjectId" to subjectId,
                    "userId" to userId
            )
        }
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .getLastMock(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    /**
     * fetchExamResult and fetchRanking build the same three-key body but call different endpoints.
     * Note that the parameter order here is examId, paperId, userId.
     */
    override suspend fun fetchExamResult(examId: Long, paperId: Long, userId: Long): ResultData<ExamResult> {
        val map = mapOf<String, Any>(
                "mockExamId" to examId,
                "userId" to userId,
                "paperId" to paperId
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .getExamResult(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    override suspend fun fetchRanking(userId: Long, examId: Long, paperId: Long): ResultData<RankingData> {
        val map = mapOf<String, Any>(
                "mockExamId" to examId,
                "userId" to userId,
                "paperId" to paperId
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .getPersonData(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    /**
     * The paperId argument is sent under the key mockExamId, and no paperId key is included.
     */
    override suspend fun fetchReport(paperId: Long, userId: Long): ResultData<String> {
        val map = mapOf<String, Any>(
                "mockExamId" to paperId,
                "userId" to userId
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .unLockByShare(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    /**
     * This body matches the one in fetchPastMocks, with paging nested as
     * {"page":{"pageSize":10,"pageNum":1},...}. Only the endpoint differs: getPastList here,
     * getMeList there.
     */
    override suspend fun fetchPastMocksPage(pageNum: Int, pageSize: Int, subjectId: Long, userId: Long): ResultData<List<PastMock>> {
        val map = mapOf<String, Any>(
                "page" to mapOf("pageSize" to pageSize, "pageNum" to pageNum),
                "subjectId" to subjectId,
                "userId" to userId
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .getPastList(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    override suspend fun submitSheet(sheet: QuestionAnswerSheet): ResultData<String> {
        // Gson serializes the sheet's fields directly, so the body shape follows
        // QuestionAnswerSheet rather than a map built here.
        val gsonStr = Gson().toJson(sheet)
        return ExamOnlineMockApi.network()
                .commitOnlineDrill(gsonStr.toRequestBody("application/json".toMediaType()))
    }

    /**
     * This uses the same body layout as fetchPastMocksPage but posts it to getMeList.
     */
    override suspend fun fetchPastMocks(pageNum: Int, pageSize: Int, subjectId: Long, userId: Long): ResultData<List<PastMock>> {
        val map = mapOf<String, Any>(
                "page" to mapOf("pageSize" to pageSize, "pageNum" to pageNum),
                "subjectId" to subjectId,
                "userId" to userId
        )
        val gsonStr = Gson().toJson(map)
        return ExamOnlineMockApi.network()
                .getMeList(gsonStr.toRequestBody("application/json".toMediaType()))
    }

}
