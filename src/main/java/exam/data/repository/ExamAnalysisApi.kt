/*
 * Declares suspending remote calls for exam analysis, answer sheets, exam time, daily questions
 * and banners. Results come in three wrapper types: ResultData, ResultDataBase and the two-type
 * ResultData1. Callers therefore unwrap each method according to its own return type.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.DailyQuestion
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.arch.ResultData1
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

interface ExamAnalysisApi {
    suspend fun fetchAnalysisSuggest(userId: Long, questionId: Long): ResultData<ExamAnalysisSuggest>
    suspend fun fetchSheetsByExam(userId: Long, examId: Long, rate: Long): ResultData<List<QuestionAnswerSheet>>
    /**
     * Returns ResultDataBase rather than ResultData, so its result is read differently from
     * fetchAnalysisSuggest's.
     */
    suspend fun fetchExaminationTime(userId: Long): ResultDataBase<ExaminationTime>
    suspend fun uploadAnswerSheet(sheet: QuestionAnswerSheet): ResultData<String>
    /**
     * Both banner calls take an orientation value and return the same list type inside
     * ResultDataBase.
     */
    suspend fun fetchBanners(orientation: Long): ResultDataBase<List<BannerEntity>>

    suspend fun fetchExamAnalysis(time: Long): ResultData<ExamAnalysis>
    suspend fun fetchHomeBanners(orientation: Long): ResultDataBase<List<BannerEntity>>
    suspend fun fetchDailyQuestions(gjExamTime: Long, staticFlag: Long): ResultData<List<DailyQuestion>>
    /**
     * ResultData1 carries two payloads at once, the index analysis data and the index daily data.
     */
    suspend fun fetchExamIndex(gjExamTime: Long, gjOptNo: Long): ResultData1<ExamIndexAnalysisData, ExamIndexDailyData>

}
