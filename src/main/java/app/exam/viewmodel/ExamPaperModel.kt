/*
 * Each override except one turns its arguments into a small JSON object with a new Gson instance,
 * wraps it as an application/json OkHttp body and passes it to one call on ExamPaperApi.network().
 * The return type of each method is inferred from that API call. getServiceBanner differs: it
 * passes subjectId directly to network1(). The class keeps no state between calls.
 */
package app.exam.viewmodel

import com.google.gson.Gson
import com.zallerel.hdf.exam.api.ExamPaperApi
import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.module_public.arch.BaseVmModel
import exam.data.repository.ExamPaperRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExamPaperModel :BaseVmModel(),ExamPaperRepository {

    /**
     * paperId goes under the key boutiqueExamId, so the body looks like
     * {"boutiqueExamId":7,"userId":3}.
     */
    override suspend fun joinExam2(userId:Long, paperId:Long) = ExamPaperApi.network().joinExam(
        (Gson().toJson(mapOf<String,Any>(Pair("boutiqueExamId",paperId), Pair("userId",userId))))
            .toRequestBody("application/json".toMediaType())
    )

    /**
     * Gson writes the answer list as a nested JSON array under answerObjList, next to userId and
     * boutiqueExamId.
     */
    override suspend fun commitExam2(userId:Long,paperId:Long, paperAnswer: List<AnswerObjList>) = ExamPaperApi.network().commitExam(
        (Gson().toJson(mapOf<String,Any>(Pair("userId",userId),Pair("boutiqueExamId",paperId), Pair("answerObjList",paperAnswer))))
            .toRequestBody("application/json".toMediaType())
    )


    override suspend fun getAnalysisDetail2(userId:Long, paperId:Long) = ExamPaperApi.network().getAnalysisDetail(
        (Gson().toJson(mapOf<String,Any>(Pair("boutiqueExamId",paperId), Pair("userId",userId))))
            .toRequestBody("application/json".toMediaType())
    )

    override suspend fun getServiceBanner(subjectId: Long) = ExamPaperApi.network1().getServiceBanner(subjectId)

    /**
     * Paging is nested under "page". For example, pageNum 1 and pageSize 20 give
     * {"subjectId":..,"userId":..,"page":{"pageSize":20,"pageNum":1}}.
     */
    override suspend fun getMePaperList2(subjectId: Long,userId:Long, pageNum: Int, pageSize: Int) = ExamPaperApi.network().getMePaperList(
        (Gson().toJson(mapOf<String,Any>(Pair("subjectId",subjectId),Pair("userId",userId), Pair("page",mapOf<String,Any>(Pair("pageSize", pageSize), Pair("pageNum", pageNum))))))
            .toRequestBody("application/json".toMediaType())
    )

    override suspend fun getPaperAnalysisList2(subjectId: Long, userId:Long)= ExamPaperApi.network().getPaperAnalysisList(
        (Gson().toJson(mapOf<String,Any>(Pair("subjectId",subjectId),Pair("userId",userId))))
            .toRequestBody("application/json".toMediaType())
    )

    /**
     * Unlike the other paper calls, the id goes under the plain key "id" here, not under
     * boutiqueExamId.
     */
    override suspend fun getPaperDetail2(userId: Long, id:Long)= ExamPaperApi.network().getPaperDetail(
        (Gson().toJson(mapOf<String,Any>(Pair("id",id), Pair("userId",userId))))
            .toRequestBody("application/json".toMediaType())
    )

    override suspend fun getResultData2(userId:Long, paperId:Long) = ExamPaperApi.network().getResultData(
        (Gson().toJson(mapOf<String,Any>(Pair("boutiqueExamId",paperId), Pair("userId",userId))))
            .toRequestBody("application/json".toMediaType())
    )

    /**
     * This body has no userId. It sends only subjectId and the nested page object.
     */
    override suspend fun getPaperList2(subjectId:Long,pageNum:Int,pageSize:Int) = ExamPaperApi.network().getPaperList(
        (Gson().toJson(mapOf<String,Any>("subjectId" to subjectId, "page" to mapOf("pageSize" to pageSize, "pageNum" to pageNum))))
            .toRequestBody("application/json".toMediaType())
    )

    /**
     * The parameters come in the order paperId, userId, which is the reverse of the other methods.
     * Positional callers must match this order.
     */
    override suspend fun unlock2(paperId: Long,userId: Long) = ExamPaperApi.network().unlock(
        (Gson().toJson(mapOf<String,Any>(Pair("boutiqueExamId",paperId), Pair("userId",userId))))
            .toRequestBody("application/json".toMediaType())
    )

}
