/*
 * Declares the Retrofit service for the exam endpoints and builds two lazily created clients that
 * share it, one for each base URL. Both clients use Gson conversion, one-minute read and write
 * timeouts and a TokenHttpInterceptor on network requests. Callers choose the host by calling
 * network() or network1() and then call any Api method on the returned proxy. Each client is built
 * only on its first use and then reused.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.entity.DailyQuestion
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.arch.ResultData1
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import okhttp3.RequestBody
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

object ExamDailyApi {

    const val BASE_URL1 = "https://www.school.example/"

    /**
     * Built on the first network1() call and cached after that. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create only one client. Its settings match
     * client except for the host.
     */
    private val examClient: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1, TimeUnit.MINUTES)
            .setReadTimeout(1, TimeUnit.MINUTES)
            .baseUrl(BASE_URL1)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }

    /**
     * Both base URLs end in a slash, which Retrofit needs to resolve the relative paths below.
     */
    const val BASE_URL = "https://exam.example/"

    /**
     * The endpoint paths have no leading slash, so each one is appended under the base URL's path.
     */
    const val GET_DAILY_QUESTION_LIST = "app/answer/getQuestionExercise"

    const val EXAM_ANALYSIS_SUGGEST = "app/answer/getQuestionAnswerSuggest"

    const val GET_ANALYSIS = "app/answer/getQuestionAchievement"

    const val GET_DAILY_STATE = "app/answer/getQuestionAnswer"

    const val GET_EXAM_INDEX_ANALYSIS = "app/answer/getQuestionStatisticsIndex"

    /**
     * 获取banner
     */
    const val SERVICE_BANNER = "app/getSubjectWebsiteImageBanner"

    const val COMMIT_RESULT = "app/answer/saveQuestionAnswer"

    private val client: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1, TimeUnit.MINUTES)
            .setReadTimeout(1, TimeUnit.MINUTES)
            .baseUrl(BASE_URL).addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam").create(Api::class.java)
    }

    /**
     * Both clients expose this same interface, so either host accepts a call to any endpoint.
     */
    interface Api {

        @POST(GET_EXAM_INDEX_ANALYSIS)
        suspend fun getExamIndexAnalysis(@Body req: RequestBody): ResultData1<ExamIndexAnalysisData, ExamIndexDailyData>

        @POST(GET_DAILY_QUESTION_LIST)
        suspend fun getDailyQuestionList(@Body req: RequestBody): ResultData<List<DailyQuestion>>

        @POST(EXAM_ANALYSIS_SUGGEST)
        suspend fun getAnalysisSuggest(@Body req: RequestBody): ResultData<ExamAnalysisSuggest>

        @POST(GET_ANALYSIS)
        suspend fun getAnalysis(@Body req: RequestBody): ResultData<ExamAnalysis>

        @POST(GET_DAILY_STATE)
        suspend fun getDailySheet(@Body req: RequestBody): ResultData<List<QuestionAnswerSheet>>

        /**
         * This is the only GET call, and it sends its arguments as query parameters. Kotlin
         * callers that omit keyWord send achievementBanner.
         */
        @GET(SERVICE_BANNER)
        suspend fun getServiceBanner(
            @Query("subjectId") subjectId: Long,
            @Query("keyWord") keyWord : String = "achievementBanner"
        ): ResultDataBase<List<BannerEntity>>

        @POST(COMMIT_RESULT)
        suspend fun commitExam(@Body req: RequestBody): ResultData<String>
    }

    /**
     * Returns the client for BASE_URL and builds it on the first call.
     */
    fun network(): Api {
        return client
    }

    fun network1(): Api {
        return examClient
    }

}
