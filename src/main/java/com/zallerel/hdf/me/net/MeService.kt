/*
 * Declares the Retrofit API for the user's own data: coupons, avatar, shipping addresses, push id
 * and feedback. The companion builds two instances that differ only in base URL and tag. Both use
 * RxJava2 Observables, Gson parsing, one-minute read and write timeouts, and TokenHttpInterceptor
 * as a network interceptor. Most calls are POSTs with their parameters in the query string and
 * return a ResultDataBase wrapper.
 */
package com.zallerel.hdf.me.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.me.entity.Location
import com.zallerel.hdf.me.entity.MeCoupon
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

//用户的优惠券
const val COUPON_LIST = "app/validate/queryUserCouponList"

//意见反馈
const val COMMIT_FEEDBACK = "app/validate/addFeedback"

/**
 * “我的”模块接口（优惠券、头像、收货地址、pushId、意见反馈）；client() 为接口地址，clientUpload() 为上传文件地址
 */
interface MeService {

    companion object {
        fun client(): MeService = create(BASE_URL, "me")

        fun clientUpload(): MeService = create(BASE_UPLOAD_URL, "meUpload")

        /**
         * Every call of client() or clientUpload() builds a new service through
         * HttpClient.Builder, tagged "me" or "meUpload" respectively.
         */
        private fun create(baseUrl: String, tag: String): MeService {
            return HttpClient.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .setDebugModel(false)
                .setWriteTimeout(1, TimeUnit.MINUTES)
                .setReadTimeout(1, TimeUnit.MINUTES)
                .baseUrl(baseUrl)
                .addNetworkInterceptor(TokenHttpInterceptor())
                .build(tag)
                .create(MeService::class.java)
        }
    }

    //type 5：可使用的优惠券
    @POST(COUPON_LIST)
    fun getMeCouponList(@Query("type") type: Int, @Query("userId") userId: Long): Observable<ResultDataBase<List<MeCoupon>>>

    @POST(UPDATE_AVATAR)
    fun updateAvatar(@Query("userId") userId: Long, @Query("avatar") avatar: String): Observable<ResultDataBase<String>>

    //返回上传后的图片地址
    @Multipart
    @POST(UPLOAD_IMAGE)
    fun uploadImage(@Part file: MultipartBody.Part): Observable<String>

    /**
     * This uses the same endpoint as uploadImage, but as a suspend function. It returns the body
     * directly and reports failures, including non-2xx responses, by throwing rather than through
     * an Observable.
     */
    @Multipart
    @POST(UPLOAD_IMAGE)
    suspend fun upload(@Part file: MultipartBody.Part): String

    @POST(SHIPPING_ADDRESS)
    fun addressList(@Query("userId") userId: Long): Observable<ResultDataBase<List<Location>>>

    /**
     * Arguments are positional and end with cityId, townId, provinceId, which differs from
     * Location's province, city, town order. Only the ids are sent; the province, city and town
     * names are not.
     */
    @POST(SHIPPING_ADDRESS_ADD)
    fun addressAdd(@Query("userId") userId: Long, @Query("receiver") receiver: String, @Query("address") address: String,
                   @Query("postCode") postCode: String, @Query("mobile") mobile: String, @Query("isFirst") isFirst: Int,
                   @Query("cityId") cityId: Int, @Query("townId") townId: Int, @Query("provinceId") provinceId: Int): Observable<ResultDataBase<Any>>

    /**
     * Takes the same parameters as addressAdd, plus the id of the address being changed as the
     * last argument.
     */
    @POST(SHIPPING_ADDRESS_UPDATE)
    fun addressUpdate(@Query("userId") userId: Long, @Query("receiver") receiver: String, @Query("address") address: String,
                      @Query("postCode") postCode: String, @Query("mobile") mobile: String, @Query("isFirst") isFirst: Int,
                      @Query("cityId") cityId: Int, @Query("townId") townId: Int, @Query("provinceId") provinceId: Int,
                      @Query("id") id: Long): Observable<ResultDataBase<Any>>

    /**
     * Here the address id is a String, while addressUpdate takes a Long.
     */
    @POST(SHIPPING_ADDRESS_DELETE)
    fun addressDelete(@Query("userId") userId: Long, @Query("id") id: String): Observable<ResultDataBase<Any>>

    @POST(UPDATE_PUSH_ID)
    fun updatePushId(@Query("pushId") pushId: String, @Query("userId") userId: Long): Observable<ResultDataBase<Any>>

    /**
     * The caller builds the whole body, so its content type and fields are decided there.
     */
    @POST(COMMIT_FEEDBACK)
    fun commitFeedback(@Body body: RequestBody): Observable<ResultDataBase<Any>>
}
