/*
 * Declares the app's start-up HTTP calls along with a factory that builds them. client() assembles
 * a Retrofit service through HttpClient with RxJava 2 and Gson support, so each method returns an
 * Observable of a decoded ResultDataBase. Calls that send fields are form-encoded POSTs. The two
 * calls without parameters carry no fields and so are not marked form-encoded.
 */
package com.zallerel.hdf.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's own calls at start: the user agreement version, the start page advert and the push id binding.
 */
object MainService {

    /**
     * Builds a new Retrofit service on every call, with one-minute read and write timeouts and the
     * token interceptor attached.
     */
    fun client(): Api {
        return HttpClient
            .Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1, TimeUnit.MINUTES)
            .setReadTimeout(1, TimeUnit.MINUTES)
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("main")
            .create(Api::class.java)
    }

    interface Api {
        /**
         * 绑定用户的pushId
         */
        @FormUrlEncoded
        @POST(UPDATE_PUSH_ID)
        fun updatePushId(@Field("pushId") pushId: String, @Field("userId") userId: Long): Observable<ResultDataBase<Any>>

        /**
         * 用户同意最新的协议版本，返回已同意的版本（调用方传入的是用户 id）
         */
        @FormUrlEncoded
        @POST(UPDATE_AGREEMENT_VERSION)
        fun updateAgreementVersion(@Field("userId") agreementId: Long): Observable<ResultDataBase<String>>

        /**
         * 最新的协议版本
         */
        @POST(NEW_AGREEMENT_VERSION)
        fun getNewAgreementVersion(): Observable<ResultDataBase<String>>

        /**
         * 启动页广告
         */
        @POST(SPLASH_AD_INFO)
        fun getSplashAdInfo(): Observable<ResultDataBase<BannerEntity>>
    }
}
