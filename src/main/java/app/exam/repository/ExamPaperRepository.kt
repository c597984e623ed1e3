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
     * The model is registered through setRepository once, on first use, because lazy caches the
     * cast result.
     */
    private val paperApi by lazy { setRepository(ExamPaperModel()) as ExamPaperModel }
    /**
     * Every call switches to Dispatchers.IO before request, so callers may invoke these from the
     * main thread. Each method forwards its arguments unchanged to the matching paperApi call.
     */
    suspend fun commitExam(paperId: Long, userId: Long, answerList: List<AnswerObjList>): DataResult<Any> = withContext(Dispatchers.IO) {
        request { paperApi.commitExam(paperId, userId, answerList) }
    }
    suspend fun getBannerList(examId: Long): DataResult<List<BannerEntity>> = withContext(Dispatchers.IO) {
        request { paperApi.getBannerList(examId) }
    }
    suspend fun getAnalysisDetail(examId: Long, paperId: Long): DataResult<AnalysisDetail> = withContext(Dispatchers.IO) {
        request { paperApi.getAnalysisDetail(examId, paperId) }
    }
    suspend fun getPaperAnalysis(examId: Long, sessionId: Long): DataResult<PaperAnalysis> = withContext(Dispatchers.IO) {
        request { paperApi.getPaperAnalysis(examId, sessionId) }
    }
    suspend fun getPaperDetail(paperId: Long, sessionId: Long): DataResult<PaperDetail> = withContext(Dispatchers.IO) {
        request { paperApi.getPaperDetail(paperId, sessionId) }
    }
    suspend fun getRecordData(examId: Long, chapterId: Long): DataResult<PaperResultData> = withContext(Dispatchers.IO) {
        request { paperApi.getRecordData(examId, chapterId) }
    }
    suspend fun joinExam(examId: Long, userId: Long): DataResult<List<Question>> = withContext(Dispatchers.IO) {
        request { paperApi.joinExam(examId, userId) }
    }
    /**
     * The API method called here is shareKeyUnLock; only the repository method name differs.
     */
    suspend fun unlockPaperByShare(paperId: Long, onlyId: Long): DataResult<String> = withContext(Dispatchers.IO) {
        request { paperApi.shareKeyUnLock(paperId, onlyId) }
    }
    suspend fun getPaperList(subjectId: Long, pageNum: Int, pageSize: Int): DataResult<ResultData<List<ExamPaper>>> = withContext(Dispatchers.IO) {
        request { paperApi.getPaperList(subjectId, pageNum, pageSize) }
    }
    suspend fun getMePaperList(examId:Long, userId:Long, pageNum:Int,pageSize:Int): DataResult<ResultData<List<ExamPaper>>> = withContext(Dispatchers.IO) {
        request { paperApi.getMePaperList(examId, userId, pageNum,pageSize) }
    }
}
