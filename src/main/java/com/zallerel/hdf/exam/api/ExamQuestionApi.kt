/*
 * Sends one question error report through a single Retrofit endpoint. The client is built lazily
 * with BASE_URL, Gson conversion and the token network interceptor.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.net.BASE_URL
import com.zallerel.hdf.exam.net.FEEDBACK_QUESTION
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 试题纠错反馈
 */
object ExamQuestionApi {

    interface Api {
        /**
         * All three values travel as query parameters, so Retrofit URL-encodes the free-text
         * content into the request URL.
         */
        @POST(FEEDBACK_QUESTION)
        suspend fun feedbackQuestionError(
            @Query("questionId") questionId: Long,
            @Query("content") content: String,
            @Query("examId") examId: Long
        ): ResultDataBase<Any>
    }

    private val client: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }

    fun Network(): Api = client
}
