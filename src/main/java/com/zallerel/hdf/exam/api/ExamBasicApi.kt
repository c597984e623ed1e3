/*
 * Builds a Retrofit client for an exam service interface whose one call fetches subject banners.
 * Both lazily built clients use the same Gson converter, one-minute timeouts and token
 * interceptor, and differ only in base address. Network() returns the client built on the second
 * address, which is created on first use and then reused.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient

import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

import java.util.concurrent.TimeUnit

object ExamBasicApi {
    const val BASE_URL = "https://tiku.edu-platform.example/"
    const val BASE_URL1 = "https://www.edu-platform.example/"
    const val SERVICE_BANNER = "app/getSubjectWebsiteImageBanner"

    private val examClient: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1L, TimeUnit.MINUTES)
            .setReadTimeout(1L, TimeUnit.MINUTES)
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }

    /**
     * Built on the first call to Network(), not when the object loads.
     */
    private val client: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1L, TimeUnit.MINUTES)
            .setReadTimeout(1L, TimeUnit.MINUTES)
            .baseUrl(BASE_URL1)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }

    fun Network() = client

    interface Api {

        /**
         * keyWord has a default value, so callers can pass only subjectId. The call is suspend, so
         * it must run inside a coroutine.
         */
        @GET(ExamBasicApi.SERVICE_BANNER)
        suspend fun getServiceBanner(
            @Query("subjectId") subjectId: Long,
            @Query("keyWord") keyWord: String = "shitiBanner"
        ): ResultDataBase<List<BannerEntity>>
    }
}
