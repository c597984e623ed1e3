/*
 * Declares the activity module's HTTP calls as a Retrofit interface whose methods return RxJava
 * Observables of ResultDataBase wrappers. Every call is a POST that sends its parameters as URL
 * query values rather than in a body. client() builds a fresh service instance on each call, so a
 * caller that wants to reuse one must keep it.
 */
package com.zallerel.hdf.movable.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.movable.entity.ClassesDetailEntity
import com.zallerel.hdf.movable.entity.ClassesResult
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.GrabResult
import com.zallerel.hdf.movable.entity.MovableEntity
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.entity.SpikeResult
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 活动模块接口：班级、秒杀与拼团活动、拼团用户、秒杀提醒。
 * 活动列表的 type：1 拼团，2/3/4 秒杀的三个页签；活动详情按 id（0 时为商品当前的活动）、商品 id 与商品类型查询
 */
interface MovableService {

    companion object {
        /**
         * Registers the RxJava 2 call adapter and the Gson converter so that methods can return
         * Observable and decode JSON. It also attaches the token interceptor as a network
         * interceptor and names the client "movable".
         */
        fun client(): MovableService = HttpClient.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("movable")
            .create(MovableService::class.java)
    }

    @POST(CLASSES_DETAIL)
    fun getClassesDetail(@Query("classesId") id: Long): Observable<ResultDataBase<ClassesDetailEntity>>

    @POST(FIGHT_USER_LIST)
    fun getFightUserList(@Query("teamProductId") id: Long): Observable<ResultDataBase<List<MovableFightEntity>>>

    /**
     * Lists the members of one order by its order number, whereas getFightUserList queries by
     * teamProductId.
     */
    @POST(CURRENT_FIGHT_USER_LIST)
    fun getCurrentFightUserList(@Query("spellOrderNumber") spellOrderNumber: String): Observable<ResultDataBase<List<MovableFightEntity>>>

    /**
     * Uses the same endpoint as getGrabDetail; only the type Gson decodes into differs,
     * MovableEntity here and GrabEntity there.
     */
    @POST(GRAB_DETAIL)
    fun getMovableDetail(@Query("id") id: Long, @Query("productId") subId: Long, @Query("productType") productType: String): Observable<ResultDataBase<MovableEntity>>

    @POST(CLASSES_LIST)
    fun getClasses(@Query("typeId") id: Long, @Query("currentPage") page: Int): Observable<ResultDataBase<ClassesResult>>

    /**
     * getGrabList and getSpikeList use the same type and currentPage parameter names but call
     * different endpoints and decode different page results.
     */
    @POST(FIGHT_LIST)
    fun getGrabList(@Query("type") id: Long, @Query("currentPage") page: Int): Observable<ResultDataBase<GrabResult>>

    @POST(SPIKE_LIST)
    fun getSpikeList(@Query("type") id: Long, @Query("currentPage") page: Int): Observable<ResultDataBase<SpikeResult>>

    /**
     * The payload is typed Any, so the wrapper is the only typed part of the reply.
     */
    @POST(ADD_MOVABLE_REMIND)
    fun addMovableRemind(@Query("teamProductId") id: Long, @Query("userId") subId: Long): Observable<ResultDataBase<Any>>

    @POST(GRAB_DETAIL)
    fun getGrabDetail(@Query("id") id: Long, @Query("productId") subId: Long, @Query("productType") productType: String): Observable<ResultDataBase<GrabEntity>>

    @POST(SPIKE_DETAIL)
    fun getSpikeDetail(@Query("id") id: Long, @Query("productId") subId: Long, @Query("productType") productType: String): Observable<ResultDataBase<SpikeEntity>>
}
