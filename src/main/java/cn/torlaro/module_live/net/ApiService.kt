/*
 * Declares the live endpoints for Retrofit. Every call is a POST whose arguments go into the URL
 * query string rather than a body, and each returns an Observable of LiveResult wrapping its
 * payload type. getLiveDetail and getLiveDetailValidate take the same arguments and payload and
 * differ only in endpoint. sign takes liveId as an Int, while ids elsewhere are Long.
 */
package cn.torlaro.module_live.net

import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.entity.CourseLiveDirectory
import cn.torlaro.module_live.entity.LiveListResult
import cn.torlaro.module_live.entity.MyLiveResult
import io.reactivex.Observable
import live.result.LiveResult
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 直播接口；路径见 LiveUrlConstants
 */
interface ApiService {

    @POST(LiveUrlConstants.LIVE_DETAIL)
    fun getLiveDetail(@Query("userId") userId: Long, @Query("courseId") courseId: Long): Observable<LiveResult<CourseLiveDetail>>

    @POST(LiveUrlConstants.LIVE_DETAIL_VALIDATE)
    fun getLiveDetailValidate(@Query("userId") userId: Long, @Query("courseId") courseId: Long): Observable<LiveResult<CourseLiveDetail>>

    @POST(LiveUrlConstants.LIVE_LIST)
    fun getLiveList(
        @Query("status") status: Int,
        @Query("currentPage") currentPage: Int,
        @Query("subjectId") subjectId: Long
    ): Observable<LiveResult<LiveListResult>>

    @POST(LiveUrlConstants.MY_LIVE_LIST)
    fun getMyLiveList(
        @Query("userId") userId: Long,
        @Query("currentPage") currentPage: Int,
        @Query("status") status: Int
    ): Observable<LiveResult<MyLiveResult>>

    /**
     * The result is the signed lesson with its watch times, which LiveSignViewModel emits together
     * with the lesson's position.
     */
    @POST(LiveUrlConstants.LIVE_SIGN)
    fun sign(
        @Query("courseId") courseId: Long,
        @Query("userId") userId: Long,
        @Query("liveId") liveId: Int,
        @Query("liveCourseState") liveCourseState: Int
    ): Observable<LiveResult<CourseLiveDirectory>>
}
