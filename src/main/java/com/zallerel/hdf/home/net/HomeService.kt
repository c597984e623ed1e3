/*
 * Declares the home, news and message endpoints as a Retrofit interface whose calls return RxJava
 * Observables, built by client() with Gson parsing. Every method is a POST whose arguments go into
 * the URL query string, not the body; content queries are keyed by subject id, while banner and
 * message calls take a user id.
 */
package com.zallerel.hdf.home.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.entity.HomeNotifyEntity
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.entity.MessageResultEntity
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * 首页、资讯、消息接口；路径见 ApiConstants。id 为所选专业（科目）的 id
 */
interface HomeService {

    companion object {
        /**
         * Relative paths resolve against BASE_URL, reads and writes each time out after one
         * minute, and the token interceptor is added at network level.
         */
        fun client(): HomeService {
            return HttpClient.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .setDebugModel(false)
                .setWriteTimeout(1, TimeUnit.MINUTES)
                .setReadTimeout(1, TimeUnit.MINUTES)
                .baseUrl(BASE_URL)
                .addNetworkInterceptor(TokenHttpInterceptor())
                .build("home")
                .create(HomeService::class.java)
        }
    }

    @POST(NEWS_BANNER)
    fun getHomeNewsBanner(): Observable<ResultDataBase<List<BannerEntity>>>

    /**
     * The fragments send subjectId 0 when no subject is chosen.
     */
    @POST(HOME_BOOK)
    fun getHomeBook(@Query("subjectId") id: Long): Observable<ResultDataBase<List<BookHomeEntity>>>

    //按直播状态分组
    @POST(HOME_LIVE)
    fun getHomeLive(@Query("subjectId") id: Long): Observable<ResultDataBase<Map<String, List<LiveHomeCourse>>>>

    //按课程状态分组
    @POST(HOME_VIDEO)
    fun getHomeVideo(@Query("subjectId") id: Long): Observable<ResultDataBase<Map<String, List<VideoHomeCourse>>>>

    /**
     * Returned as a mutable list, unlike the other list calls.
     */
    @POST(HOME_LIVING)
    fun getLivingList(@Query("subjectId") id: Long): Observable<ResultDataBase<MutableList<LivingEntity>>>

    @POST(HOME_NOTIFY)
    fun getNotifyMessage(@Query("subjectId") id: Long): Observable<ResultDataBase<HomeNotifyEntity>>

    /**
     * Paged: currentPage and pageSize pick the slice, tag filters it, and the returned page object
     * carries the paging state.
     */
    @POST(NEWS_LIST)
    fun getNewsList(@Query("subjectId") id: Long, @Query("currentPage") page: Int, @Query("pageSize") pageSize: Int,
                    @Query("tag") tag: Int): Observable<ResultDataBase<HomeNewsEntity>>

    /**
     * msgId is a String matching MessageDataEntity.id; the reply data is untyped.
     */
    @POST(MESSAGE_VIEWED)
    fun setMessageViewed(@Query("userId") userId: Long, @Query("msgId") msgId: String): Observable<ResultDataBase<Any>>

    /**
     * Keyed by user id, not subject; one result carries both banner lists.
     */
    @POST(HOME_BANNER)
    fun getHomeBanner(@Query("userId") userId: Long): Observable<ResultDataBase<HomeBannerResult>>

    /**
     * No pageSize is sent, unlike getNewsList.
     */
    @POST(MESSAGE_LIST)
    fun getMessageList(@Query("userId") userId: Long, @Query("currentPage") page: Int): Observable<ResultDataBase<MessageResultEntity>>
}
