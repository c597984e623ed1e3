/*
 * Declares suspending data-layer calls for exam analysis, banners, exam time, profession subjects,
 * daily questions and answer sheets. Every method returns DataResult, unlike ExamAnalysisApi,
 * whose methods return ResultData, ResultData1 or ResultDataBase. Callers can read every result
 * here through one wrapper type.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.DailyQuestion
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.ResultData1
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity

interface ExamAnalysisDataApi {
    suspend fun fetchBannerData(orientation: Long): DataResult<List<BannerEntity>>
    suspend fun fetchExamTimeData(gjTimeDiff: Long): DataResult<ExaminationTime>
    /**
     * This is the only method that takes no parameters.
     */
    suspend fun fetchProfessionData(): DataResult<ProfessionSubjectEntity>
    suspend fun getExamAnalysis(examId: Long): DataResult<ExamAnalysis>
    suspend fun getHomeBanners(bannerId: Long): DataResult<List<BannerEntity>>
    suspend fun getExamAnalysisSuggest(startTime: Long, endTime: Long): DataResult<ExamAnalysisSuggest>
    /**
     * The count arrives as an Int inside DataResult, so a failed call is reported separately from
     * a count of zero.
     */
    suspend fun getErrorQuestionCount(examId: Long, subjectId: Long): DataResult<Int>
    suspend fun getDailyQuestions(dayOfWeek: Long, questionCount: Long): DataResult<List<DailyQuestion>>
    /**
     * ResultData1 is nested inside DataResult, so a caller unwraps twice to reach the analysis and
     * daily payloads.
     */
    suspend fun getIndexAnalysis(examId: Long, subjectId: Long): DataResult<ResultData1<ExamIndexAnalysisData, ExamIndexDailyData>>
    suspend fun getAnswerSheets(examId: Long, subjectId: Long, date: Long): DataResult<List<QuestionAnswerSheet>>
    suspend fun uploadAnswerSheet(sheet: QuestionAnswerSheet): DataResult<String>
}
