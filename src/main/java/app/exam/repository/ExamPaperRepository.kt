/*
 * Exposes exam-paper network calls as suspend functions that return DataResult. Each method
 * switches to Dispatchers.IO, calls the matching method on the lazily created ExamPaperModel, and
 * converts the reply inside the base class's request wrapper. Most replies count as successful
 * only when returnCode is "200". The banner call instead trusts the reply's own success flag.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.AnalysisDetail
import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.entity.PaperAnalysis
import com.zallerel.hdf.exam.entity.PaperDetail
import com.zallerel.hdf.exam.entity.PaperResultData
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.BannerEntity
import app.exam.viewmodel.ExamPaperModel
import exam.data.repository.ModuleMarker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamPaperRepository : BaseRepositoryVm(), ModuleMarker {
    /**
     * The model is created on first use and registered through setRepository. The result is cast
     * back to ExamPaperModel, so that call must yield this type or the cast throws.
     */
    val paperApi by lazy { setRepository(ExamPaperModel()) as ExamPaperModel }
    /**
     * userId goes before paperId in the API call, the reverse of this method's parameter order.
     */
    suspend fun commitExam(paperId: Long, userId: Long, answerList: List<AnswerObjList>): DataResult<Any> = withContext(Dispatchers.IO) {
        request { paperApi.commitExam2(userId, paperId, answerList).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
    }
    suspend fun getBannerList(examId: Long): DataResult<List<BannerEntity>> = withContext(Dispatchers.IO) {
        // Unlike the other calls, success and message come from the reply's success and message
        // fields, and the list is its entity.
        request { paperApi.getServiceBanner(examId).let { DataResult<List<BannerEntity>>(it.success, it.message, it.entity) } }
    }
    suspend fun getAnalysisDetail(examId: Long, paperId: Long): DataResult<AnalysisDetail> = withContext(Dispatchers.IO) {
        request { paperApi.getAnalysisDetail2(examId, paperId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
    }
    suspend fun getPaperAnalysis(examId: Long, sessionId: Long): DataResult<PaperAnalysis> = withContext(Dispatchers.IO) {
        request { paperApi.getPaperAnalysisList2(examId, sessionId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
    }
    suspend fun getPaperDetail(paperId: Long, sessionId: Long): DataResult<PaperDetail> = withContext(Dispatchers.IO) {
        // The API takes sessionId first, so the two ids are swapped relative to this method's
        // parameters.
        request { paperApi.getPaperDetail2(sessionId, paperId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
    }
    suspend fun getRecordData(examId: Long, chapterId: Long): DataResult<PaperResultData> = withContext(Dispatchers.IO) {
        request { paperApi.getResultData2(examId, chapterId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
    }
    suspend fun joinExam(examId: Long, userId: Long): DataResult<List<Question>> = withContext(Dispatchers.IO) {
        // userId is passed first here, ahead of examId, unlike this method's own parameter order.
        request { paperApi.joinExam2(userId, examId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
    }
    /**
     * The API method called here is unlock2; only the repository method name differs.
     */
    suspend fun unlockPaperByShare(paperId: Long, onlyId: Long): DataResult<String> = withContext(Dispatchers.IO) {
        request { paperApi.unlock2(paperId, onlyId).let { DataResult(it.returnCode == "200", it.returnDesc, it.returnData) } }
    }
    suspend fun getPaperList(subjectId: Long, pageNum: Int, pageSize: Int): DataResult<ResultData<List<ExamPaper>>> = withContext(Dispatchers.IO) {
        // The whole response, not its returnData, becomes the result data, so callers receive the
        // ResultData object itself.
        request { paperApi.getPaperList2(subjectId, pageNum, pageSize).let { DataResult(it.returnCode == "200", it.returnDesc, it) } }
    }
    suspend fun getMePaperList(examId:Long, userId:Long, pageNum:Int,pageSize:Int): DataResult<ResultData<List<ExamPaper>>> = withContext(Dispatchers.IO) {
        // Wrapped the same way as getPaperList, but scoped to an exam and a user.
        request { paperApi.getMePaperList2(examId, userId, pageNum,pageSize).let { DataResult(it.returnCode == "200", it.returnDesc, it) } }
    }
}
