/*
 * Declares the mock-exam endpoints as one Retrofit interface and serves it through a single lazily
 * built client. Every call is a POST whose parameters travel in a RequestBody the caller builds.
 * The client uses BASE_URL, Gson conversion and the token network interceptor.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.net.BASE_URL
import com.zallerel.hdf.exam.net.CREATE_MOCK_PAPER
import com.zallerel.hdf.exam.net.CREATE_SKILL_MOCK_PAPER
import com.zallerel.hdf.exam.net.DELETE_MOCK_PAPER
import com.zallerel.hdf.exam.net.EXAM_MOCK_PAPER_LIST
import com.zallerel.hdf.exam.net.MOCK_COMMIT
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.net.TokenHttpInterceptor
import okhttp3.RequestBody
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 模拟考试：试卷列表、生成、删除、提交、头部统计与答题卡
 */
object ExamMockApi {

    /**
     * Both paths are relative and are resolved against BASE_URL.
     */
    const val MOCK_HEADER_DATA = "app/validate/getMoniHeader"
    const val MOCK_ANSWER_SHEET = "app/validate/getMoniAnswerSheet"

    interface Api {
        @POST(EXAM_MOCK_PAPER_LIST)
        suspend fun getMockList(@Body body: RequestBody): ResultData<List<QuestionAnswerSheet>>

        @POST(DELETE_MOCK_PAPER)
        suspend fun deleteMockPaper(@Body body: RequestBody): ResultData<String>

        @POST(MOCK_COMMIT)
        suspend fun commitMockSheet(@Body body: RequestBody): ResultData<String>

        @POST(MOCK_HEADER_DATA)
        suspend fun getMockHeaderData(@Body body: RequestBody): ResultData<MockHeaderDataEntity>

        @POST(CREATE_MOCK_PAPER)
        suspend fun createMock(@Body body: RequestBody): ResultData<String>

        @POST(CREATE_SKILL_MOCK_PAPER)
        suspend fun createSkillMock(@Body body: RequestBody): ResultData<String>

        /**
         * Returns the same element type as getMockList.
         */
        @POST(MOCK_ANSWER_SHEET)
        suspend fun getQuestionAnswerSheet(@Body body: RequestBody): ResultData<List<QuestionAnswerSheet>>
    }

    /**
     * Built on the first network call and reused for every later one.
     */
    private val client: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }

    fun network(): Api = client
}
