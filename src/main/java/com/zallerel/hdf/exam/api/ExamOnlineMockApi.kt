/*
 * Holds the endpoint paths of the mock exam backend and one shared client built from the annotated
 * Api interface below. Callers get that client through network() and call its suspending methods,
 * each a POST that takes a request body they build themselves and returns a ResultData wrapper.
 * The client is created on first use and then reused.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.entity.ExamResult
import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.entity.PastMock
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.RankingData
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.net.TokenHttpInterceptor
import okhttp3.RequestBody
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

object ExamOnlineMockApi{

    /**
     * The paths below have no leading slash, so each is appended after this base.
     */
    const val BASE_URL = "https://api.example/"

    //查看最新一场线上模考试卷
    const val GET_LAST_MOCK = "mockexam/app/paperList"
    /**
     * This list and the next one both come back as List<PastMock>.
     */
    const val GET_PAST_MOCK_LIST = "mockexam/app/myAgoMockExamList"
    const val GET_ME_MOCK_LIST = "mockexam/app/myMockExamList"
    const val COMMIT_ONLINE_MOCK = "mockexam/app/practiceExamSub"
    //我的排名
    const val ONLINE_EXAM_PERSON = "mockexam/app/findStudentNum"
    //模考结果
    const val ONLINE_EXAM_RESULT = "mockexam/app/scoreResult"
    //进入考试
    const val ONLINE_JOIN_EXAM = "mockexam/app/joinExam"
    //提交线上模考试卷
    const val COMMIT_ONLINE_EXAM = "mockexam/app/endExam"
    //检查是否需要补考
    const val ONLINE_COMPLEMENT_EXAM = "mockexam/app/makeUpMockExam"
    //提交练习
    const val COMMIT_ONLINE_DRILL = "mockexam/app/testExamSub"
    //通过分享得到模考习题
    const val UNLOCK_MOCK_BY_SHARE = "mockexam/app/shareMockExam"

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client. Every request passes through TokenHttpInterceptor as a network interceptor. Reads
     * and writes each time out after one minute.
     */
    private val client by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1, TimeUnit.MINUTES)
            .setReadTimeout(1, TimeUnit.MINUTES)
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }

    /**
     * Returns the same lazily built Api instance on every call.
     */
    fun network() = client

    /**
     * Every method is a suspend function, so it must be called from a coroutine. The JSON or form
     * content of each body is not fixed here; it depends on what the caller passes in.
     */
    interface Api {
        /**
         * 检查是否需要补考
         */
        @POST(ONLINE_COMPLEMENT_EXAM)
        suspend fun complementExam(@Body body: RequestBody):ResultData<String>

        /**
         * 分享得到模考习题
         */
        @POST(UNLOCK_MOCK_BY_SHARE)
        suspend fun unLockByShare(@Body body: RequestBody):ResultData<String>
        /**
         *最新一场模考
         */
        @POST(GET_LAST_MOCK)
        suspend fun getLastMock(@Body body: RequestBody  ):ResultData<OnlineMock>
        /**
         * 过往所有模考
         */
        @POST(GET_PAST_MOCK_LIST)
        suspend fun getPastList(@Body body: RequestBody  ):ResultData<List<PastMock>>
        /**
         * 我的模考
         */
        @POST(GET_ME_MOCK_LIST)
        suspend fun getMeList(@Body body: RequestBody  ):ResultData<List<PastMock>>
        /**
         * 拉取试题
         */
        @POST(ONLINE_JOIN_EXAM)
        suspend fun joinExam(@Body body:RequestBody):ResultData<List<Question>>

        /**
         * 提交试卷
         */
        @POST(COMMIT_ONLINE_EXAM)
        suspend fun commitOnlineExam(@Body body:RequestBody):ResultData<Any>
        /**
         * 个人信息
         */
        @POST(ONLINE_EXAM_PERSON)
        suspend fun getPersonData(@Body body:RequestBody):ResultData<RankingData>

        /**
         * 试卷分析信息
         */
        @POST(ONLINE_EXAM_RESULT)
        suspend fun getExamResult(@Body body:RequestBody):ResultData<ExamResult>
        /**
         * 提交练习
         */
        @POST(COMMIT_ONLINE_DRILL)
        suspend fun commitOnlineDrill(@Body body:RequestBody):ResultData<String>

    }
}
