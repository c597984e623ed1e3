/*
 * Declares the question-bank catalogue endpoints and the order and payment endpoints as two
 * Retrofit interfaces, each served by its own lazily built client with a different base URL. Both
 * clients parse responses with Gson and attach the token interceptor at network level. Callers
 * reach them only through Network and PayNetwork.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.net.ALIPAY
import com.zallerel.hdf.exam.net.BASE_URL
import com.zallerel.hdf.exam.net.BASE_URL_PAY
import com.zallerel.hdf.exam.net.CREATE_ORDER
import com.zallerel.hdf.exam.net.EXAM_LIST
import com.zallerel.hdf.exam.net.PAYMENT_DETECTION
import com.zallerel.hdf.exam.net.UN_LOCK_MENU
import com.zallerel.hdf.exam.net.WECHAT_PAY
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import okhttp3.RequestBody
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 题库目录（章节列表、分享解锁、章节套餐）与章节购买的接口
 */
object ExamDirectoryApi {

    /**
     * A relative path, which Retrofit resolves against BASE_URL.
     */
    const val GET_CHAPTER_PAY_MODE = "app/getPointPackageList"

    interface Api {
        @POST(EXAM_LIST)
        suspend fun getExamList(@Body body: RequestBody): ResultData<List<QuestionMenuResult>>

        /**
         * The arguments go as URL query parameters even though the method is POST; no body is
         * sent.
         */
        @POST(UN_LOCK_MENU)
        suspend fun unLockMenu(
            @Query("catalogId") catalogId: Long,
            @Query("userId") userId: Long,
            @Query("platform") platform: String
        ): ResultData<Any>

        @POST(GET_CHAPTER_PAY_MODE)
        suspend fun getChapterPayMode(@Body body: RequestBody): ResultData<List<QuestionMenuPayResult>>
    }

    interface PayApi {
        /**
         * Both pay calls take the order id returned by createOrder, together with the user id.
         */
        @POST(ALIPAY)
        suspend fun payAli(@Query("orderId") orderId: Long, @Query("userId") userId: Long): ResultDataBase<String>

        @POST(WECHAT_PAY)
        suspend fun payWeChat(@Query("orderId") orderId: Long, @Query("userId") userId: Long): ResultDataBase<Map<String, String>>

        @POST(PAYMENT_DETECTION)
        suspend fun verifyOrder(
            @Query("orderId") orderId: Long,
            @Query("userId") userId: Long,
            @Query("paymentId") paymentId: String
        ): ResultDataBase<PaymentResult>

        /**
         * The chapterId argument is sent under the query name pointId.
         */
        @POST(CREATE_ORDER)
        suspend fun createOrder(
            @Query("pointId") chapterId: Long,
            @Query("userId") userId: Long,
            @Query("courseId") courseId: Long,
            @Query("payModel") payModel: String
        ): ResultDataBase<CreateOrderResult>
    }

    /**
     * Built on the first call to Network and reused after that; "exam" is the name handed to the
     * builder.
     */
    private val client: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }

    /**
     * Kept separate from client because payment paths resolve against BASE_URL_PAY rather than
     * BASE_URL.
     */
    private val payClient: PayApi by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL_PAY)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam_pay")
            .create(PayApi::class.java)
    }

    fun Network(): Api = client

    fun PayNetwork(): PayApi = payClient
}
