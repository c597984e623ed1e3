/*
 * Every call suspends. All calls wrap their payload in ResultData except getServiceBanner, which
 * returns the shared module's ResultDataBase, so its success flag and entity are read differently.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.AnalysisDetail
import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.entity.PaperAnalysis
import com.zallerel.hdf.exam.entity.PaperDetail
import com.zallerel.hdf.exam.entity.PaperResultData
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

/**
 * Remote source of the boutique papers: lists, detail, joining and committing a paper, its result
 * and analysis, unlocking and the paper banner.
 */
interface ExamPaperRepository {
    /**
     * Returns the paper's questions; commitExam2 sends the answers back as AnswerObjList for the
     * same user and paper.
     */
    suspend fun joinExam2(userId: Long, paperId: Long): ResultData<List<Question>>
    suspend fun commitExam2(userId: Long, paperId: Long, paperAnswer: List<AnswerObjList>): ResultData<Any>
    suspend fun getAnalysisDetail2(userId: Long, paperId: Long): ResultData<AnalysisDetail>
    suspend fun getServiceBanner(subjectId: Long): ResultDataBase<List<BannerEntity>>
    /**
     * Unlike getPaperList2, this list is per user, so it also takes userId; both page with pageNum
     * and pageSize.
     */
    suspend fun getMePaperList2(subjectId: Long, userId: Long, pageNum: Int, pageSize: Int): ResultData<List<ExamPaper>>
    suspend fun getPaperAnalysisList2(subjectId: Long, userId: Long): ResultData<PaperAnalysis>
    suspend fun getPaperDetail2(userId: Long, id: Long): ResultData<PaperDetail>
    suspend fun getResultData2(userId: Long, paperId: Long): ResultData<PaperResultData>
    suspend fun getPaperList2(subjectId: Long, pageNum: Int, pageSize: Int): ResultData<List<ExamPaper>>
    /**
     * paperId comes before userId here, the reverse of the other per-paper calls, so positional
     * arguments must not be swapped.
     */
    suspend fun unlock2(paperId: Long, userId: Long): ResultData<String>
}
