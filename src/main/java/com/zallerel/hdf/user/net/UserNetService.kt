/*
 * A Retrofit interface for the user endpoints. Each call returns an RxJava2 Observable of
 * ResultDataBase. client() builds the implementation through HttpClient.Builder with a Gson
 * converter, one-minute write and read timeouts, BASE_URL, and TokenHttpInterceptor as a network
 * interceptor. Methods marked @FormUrlEncoded send @Field values in the request body. The others
 * send their values as @Query parameters in the URL.
 */
package com.zallerel.hdf.user.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.module_public.entity.ProfessionItemEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * 用户相关接口（登录、注册、找回/修改密码、用户信息、专业）；路径见 ApiConstants；
 * 带密码的请求以表单提交，密码不进 URL
 */
interface UserNetService {

    companion object {
        /**
         * Each call goes through the whole builder chain under the name "user", with debug mode
         * off.
         */
        fun client(): UserNetService {
            return HttpClient.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .setDebugModel(false)
                .setWriteTimeout(1, TimeUnit.MINUTES)
                .setReadTimeout(1, TimeUnit.MINUTES)
                .baseUrl(BASE_URL)
                .addNetworkInterceptor(TokenHttpInterceptor())
                .build("user")
                .create(UserNetService::class.java)
        }
    }

    //type 1 登录 2 找回密码
    @POST(SEND_SMS_CODE)
    fun sendSmsCode(@Query("mobile") phone: String, @Query("type") type: Int): Observable<ResultDataBase<Any>>

    /**
     * The mobile number and the code both go in the query string.
     */
    @POST(CHECK_SMS_CODE)
    fun checkSmsCode(@Query("mobile") phone: String, @Query("code") code: String): Observable<ResultDataBase<Any>>

    /**
     * pushId is sent in the form body beside the credentials.
     */
    @FormUrlEncoded
    @POST(LOGIN)
    fun login(@Field("mobile") phone: String, @Field("password") password: String,
              @Field("pushId") pushId: String): Observable<ResultDataBase<UserLoginEntity>>

    /**
     * Signs in with an SMS code instead of a password. Both values go in the query string.
     */
    @POST(LOGIN_OR_REGISTER)
    fun loginOrRegister(@Query("mobile") mobile: String, @Query("code") code: String): Observable<ResultDataBase<UserLoginEntity>>

    /**
     * Both the password and its confirmation are sent. Nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST(FORGET_PASSWORD)
    fun forgetPassword(@Field("mobile") phone: String, @Field("confirmPassword") confirmPwd: String,
                       @Field("password") newPassword: String, @Field("code") code: String): Observable<ResultDataBase<Any>>

    /**
     * Sends the region ids, category and user name in the same form body as the credentials.
     */
    @FormUrlEncoded
    @POST(REGISTER)
    fun register(@Field("mobile") phone: String, @Field("password") password: String,
                 @Field("confirmPassword") confirmPwd: String, @Field("code") code: String,
                 @Field("provinceId") provinceId: Int, @Field("cityId") cityId: Int, @Field("areaId") areaId: Int,
                 @Field("category") category: String, @Field("userName") userName: String): Observable<ResultDataBase<Any>>

    @POST(UPDATE_USER_INFO)
    fun updateUserInfo(@Query("id") id: Long, @Query("nickname") nickname: String, @Query("gender") gender: Int,
                       @Query("areaId") areaId: Int, @Query("cityId") cityId: Int, @Query("provinceId") provinceId: Int,
                       @Query("remark") remark: String?): Observable<ResultDataBase<Any>>

    /**
     * Unlike most calls here, the result is typed as a String.
     */
    @POST(UPDATE_PROFESSION)
    fun updateProfession(@Query("subjectId") subjectId: Long, @Query("professionId") professionId: Long): Observable<ResultDataBase<String>>

    /**
     * Takes the user id rather than the mobile number, with the password in the body.
     */
    @FormUrlEncoded
    @POST(SET_FIRST_PASSWORD)
    fun setPassword(@Field("userId") userId: Long, @Field("password") password: String): Observable<ResultDataBase<Any>>

    /**
     * The old and new passwords travel in the form body, keyed by the user id.
     */
    @FormUrlEncoded
    @POST(UPDATE_PASSWORD)
    fun updatePassword(@Field("userId") userId: Long, @Field("oldPassword") oldPassword: String,
                       @Field("newPassword") newPassword: String): Observable<ResultDataBase<String>>

    /**
     * A POST with no parameters that returns the profession list.
     */
    @POST(PROFESSION_LIST)
    fun getProfessionList(): Observable<ResultDataBase<List<ProfessionItemEntity>>>
}
