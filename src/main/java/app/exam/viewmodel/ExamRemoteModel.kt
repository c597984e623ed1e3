/*
 * Calls the exam home, daily-practice and analysis endpoints. Most methods put a few ids into a
 * map, serialize it with Gson into an application/json body, and return the ExamDailyApi result
 * unchanged. The two banner calls pass the id as a plain argument instead: one goes through
 * ExamBasicApi and the other through ExamDailyApi.network1(). fetchExaminationTime makes no
 * request at all and answers from a fixed value.
 */
package app.exam.viewmodel

import com.google.gson.Gson
import com.zallerel.hdf.exam.api.ExamBasicApi
import com.zallerel.hdf.exam.api.ExamDailyApi
import com.zallerel.hdf.exam.entity.DailyQuestion
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.arch.ResultData1
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import exam.data.repository.ExamAnalysisApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExamRemoteModel : BaseVmModel(), ExamAnalysisApi {
    override suspend fun fetchAnalysisSuggest(userId: Long, subjectId: Long): ResultData<ExamAnalysisSuggest> {
        // The map is typed Map<String, Long> because both values are Long, so Gson writes them as
        // JSON numbers.
        val raw = mapOf<String, Long>(
            "userId" to userId,
            "subjectId" to subjectId
        )
        val mediaType = "application/json".toMediaType()
        return ExamDailyApi.network().getAnalysisSuggest(Gson().toJson(raw).toRequestBody(mediaType))
    }

    override suspend fun uploadAnswerSheet(sheet: QuestionAnswerSheet): ResultData<String> {
        val mediaType = "application/json".toMediaType()
        // The full sheet is serialized by Gson, the same way the mock sheet upload does it, but
        // here it is posted through commitExam.
        return ExamDailyApi.network().commitExam(
            Gson().toJson(sheet).toRequestBody(mediaType)
        )
    }

    override suspend fun fetchBanners(id: Long): ResultDataBase<List<BannerEntity>> {
        // No JSON body is built here: the id goes to the API as its subjectId argument.
        return ExamBasicApi.Network().getServiceBanner(subjectId = id)
    }

    override suspend fun fetchExamAnalysis(userId: Long): ResultData<ExamAnalysis> {
        val raw = mapOf<String, Any>(
            "userId" to userId
        )
        val mediaType = "application/json".toMediaType()
        return ExamDailyApi.network().getAnalysis(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }

    override suspend fun fetchHomeBanners(id: Long): ResultDataBase<List<BannerEntity>> {
        // The call has the same shape as fetchBanners, but the API object comes from network1()
        // instead of network(), and the service comes from ExamDailyApi rather than ExamBasicApi.
        return ExamDailyApi.network1().getServiceBanner(subjectId = id)
    }

    override suspend fun fetchDailyQuestions(subjectId: Long, userId: Long): ResultData<List<DailyQuestion>> {
        val raw = mapOf<String, Any>(
            "subjectId" to subjectId,
            "userId" to userId
        )
        val mediaType = "application/json".toMediaType()
        return ExamDailyApi.network().getDailyQuestionList(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }

    /**
     * One request returns a ResultData1 that carries two payload types, the index analysis data
     * and the daily data.
     */
    override suspend fun fetchExamIndex(
        subjectId: Long,
        userId: Long
    ): ResultData1<ExamIndexAnalysisData, ExamIndexDailyData> {
        val raw = mapOf<String, Long>(
            "subjectId" to subjectId,
            "userId" to userId
        )
        val mediaType = "application/json".toMediaType()
        return ExamDailyApi.network().getExamIndexAnalysis(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }

    // Answers locally with a fixed examination time instead of asking the server.
    override suspend fun fetchExaminationTime(id: Long): ResultDataBase<ExaminationTime> {
        // The given id is echoed back inside the ExaminationTime, and the success flag is always
        // true.
        return ResultDataBase("成功", true, ExaminationTime(id, 1582857487000))
    }

    override suspend fun fetchSheetsByExam(subjectId:Long, userId: Long, createTime: Long): ResultData<List<QuestionAnswerSheet>> {
        // type is fixed at 3 in this request, so only subjectId, userId and createTime change from
        // one call to the next.
        val raw = mapOf<String, Any>(
            "subjectId" to subjectId,
            "userId" to userId,
            "createTime" to createTime,
            "type" to 3
        )
        val mediaType = "application/json".toMediaType()
        return ExamDailyApi.network().getDailySheet(
            Gson().toJson(raw).toRequestBody(mediaType)
        )
    }

}
