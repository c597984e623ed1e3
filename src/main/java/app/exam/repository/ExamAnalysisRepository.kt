/*
 * Implements ExamAnalysisDataApi by delegation: most methods switch to Dispatchers.IO and pass the
 * caller's ids, usually with this repository, to a small per-request helper whose result is
 * returned as is. A ProfessionApi model and an ExamAnalysisApi model are registered through the
 * inherited setRepository only when their getters are first called. Profession data is the
 * exception: it is read straight from the local model in the caller's context and wrapped as a
 * success.
 */
package app.exam.repository

import exam.data.repository.ExamAnalysisApi
import exam.data.repository.ExamAnalysisDataApi
import exam.data.repository.ProfessionApi
import com.zallerel.hdf.exam.entity.DailyQuestion
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import app.exam.viewmodel.ExamRemoteModel
import app.exam.viewmodel.UserRemoteModel
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.arch.ResultData1
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamAnalysisRepository : BaseRepositoryVm(), ExamAnalysisDataApi {

    /**
     * Kotlin's default lazy is synchronized, so setRepository runs once for this model even if
     * several callers arrive first at the same time. The cast to ProfessionApi is checked at that
     * first access.
     */
    private val localModelLazy = lazy { setRepository(UserRemoteModel()) as ProfessionApi }

    /**
     * The ExamAnalysisApi side follows the same pattern, built from an ExamRemoteModel on the
     * first call of getRemoteModel.
     */
    private val remoteModelLazy = lazy { setRepository(ExamRemoteModel()) as ExamAnalysisApi }

    fun getLocalModel(): ProfessionApi {
        return localModelLazy.value
    }

    fun getRemoteModel(): ExamAnalysisApi {
        return remoteModelLazy.value
    }

    /**
     * Helpers receive this@ExamAnalysisRepository, not the coroutine scope that a bare this would
     * mean inside withContext.
     */
    override suspend fun fetchBannerData(examId: Long): DataResult<List<BannerEntity>> {
        return withContext(Dispatchers.IO) {
            GetBannerListScope(this@ExamAnalysisRepository, examId)
                .invokeSuspend()
        }
    }

    override suspend fun getExamAnalysis(examId: Long): DataResult<ExamAnalysis> {
        return withContext(Dispatchers.IO) {
            AnalysisContinuation(this@ExamAnalysisRepository, examId)
                .invoke()
        }
    }


    override suspend fun getHomeBanners(bannerId: Long): DataResult<List<BannerEntity>> {
        return withContext(Dispatchers.IO) {
            IndexBannerCoroutine(this@ExamAnalysisRepository, bannerId)
                .invoke()
        }
    }




    override suspend fun getExamAnalysisSuggest(
        startTime: Long,
        endTime: Long
    ): DataResult<ExamAnalysisSuggest> {
        return withContext(Dispatchers.IO) {
            // Passes the time range unchanged to getAnalysisSuggest after the switch to IO.
            getAnalysisSuggest(startTime, endTime)
        }
    }

    override suspend fun getErrorQuestionCount(examId: Long, subjectId: Long): DataResult<Int> {
        return withContext(Dispatchers.IO) {
            GetCollectNumScope(this@ExamAnalysisRepository, examId, subjectId)
                .invokeSuspend()
        }
    }

    override suspend fun getDailyQuestions(
        dayOfWeek: Long,
        questionCount: Long
    ): DataResult<List<DailyQuestion>> {
        return withContext(Dispatchers.IO) {
            DailyQuestionRequestCoroutine(dayOfWeek, questionCount)
        }
    }

    /**
     * The argument order differs from the other helpers: the ids come first and the repository
     * last.
     */
    override suspend fun getIndexAnalysis(
        examId: Long,
        subjectId: Long
    ): DataResult<ResultData1<ExamIndexAnalysisData, ExamIndexDailyData>> {
        return withContext(Dispatchers.IO) {
            IndexAnalysisCoroutine2(examId, subjectId, this@ExamAnalysisRepository)
                .fetchIndexAnalysis()
        }
    }

    //考试时段，开始答题时间
    override suspend fun fetchExamTimeData(subjectId: Long): DataResult<ExaminationTime> {
        // Runs on IO and delegates to ExaminationTimeLambda through execute rather than invoke.
        return withContext(Dispatchers.IO) {
            ExaminationTimeLambda(this@ExamAnalysisRepository, subjectId)
                .execute()
        }
    }

    /**
     * There is no dispatcher switch here, so fetchProfession runs on the caller's dispatcher. The
     * message is null and the flag true whatever the model returns.
     */
    override suspend fun fetchProfessionData(): DataResult<ProfessionSubjectEntity> {
        val cacheModel = getLocalModel()
        val result = cacheModel.fetchProfession()
        return DataResult(true, null, result)
    }

    override suspend fun getAnswerSheets(
        examId: Long,
        subjectId: Long,
        date: Long
    ): DataResult<List<QuestionAnswerSheet>> {
        return withContext(Dispatchers.IO) {
            DailyStateResultCoroutine(examId, subjectId, date) as DataResult<List<QuestionAnswerSheet>>
        }
    }

    /**
     * The whole sheet is handed to CommitDailyExamCoroutine, and its string result comes back
     * unchanged.
     */
    override suspend fun uploadAnswerSheet(sheet: QuestionAnswerSheet): DataResult<String> {
        return withContext(Dispatchers.IO) {
            CommitDailyExamCoroutine(this@ExamAnalysisRepository, sheet)
                .invoke()
        }
    }
}
