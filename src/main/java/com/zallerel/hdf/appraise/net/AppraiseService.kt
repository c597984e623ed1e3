/*
 * Retrofit declaration of the appraisal endpoints: client builds a fresh service with Gson
 * parsing, RxJava 2 observables and the token interceptor, and every argument travels as a URL
 * query parameter even though both calls are POST.
 */
package com.zallerel.hdf.appraise.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.appraise.entity.AppraiseResult
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 评价接口：商品（productType 如 "BOOK"、"LIVE"）的评价列表与添加评价（需登录，targetId 为评价人）
 */
interface AppraiseService {

    companion object {
        /**
         * Builds a new client and service under the name "appraise" on every call.
         */
        fun client(): AppraiseService = HttpClient.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("appraise")
            .create(AppraiseService::class.java)
    }

    /**
     * Returns one page of AppraiseResult for item objectId of productType; the page number and
     * size come from the caller.
     */
    @POST(APPRAISE_LIST)
    fun getAppraiseList(
        @Query("objectId") objectId: Long,
        @Query("productType") productType: String,
        @Query("currentPage") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultDataBase<AppraiseResult>>

    /**
     * The targetId parameter is sent as "userId"; the product name and review text also go in the
     * query string, so they are URL-encoded there.
     */
    @POST(ADD_APPRAISE)
    fun addAppraise(
        @Query("objectId") objectId: Long,
        @Query("userId") targetId: Long,
        @Query("productType") productType: String,
        @Query("productName") productName: String,
        @Query("content") content: String
    ): Observable<ResultDataBase<Any>>
}
