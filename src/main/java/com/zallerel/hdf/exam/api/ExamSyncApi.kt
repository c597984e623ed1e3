/*
 * Groups the endpoint paths of the exam question-bank sync service and exposes one shared Retrofit
 * client for them. Callers get the client from network() and call its suspend methods from
 * coroutines. Only syncQuestion is a GET with URL query parameters; every other call posts a
 * caller-built RequestBody. All calls return a ResultData wrapper, and every relative path
 * resolves against BASE_URL.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.entity.SyncInfo
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.net.TokenHttpInterceptor
import okhttp3.RequestBody
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * These paths are declared const because Retrofit annotations accept only compile-time constants.
 */
object ExamSyncApi {

    //题库域名
    const val BASE_URL = "https://exam-api.example/"

    //查询需要同步的题库
    const val SYNC_QUESTION = "app/syncQuestion"

    //错题集删除记录
    const val GET_DELETE_ERROR_OR_COLLECT_LIST = "app/wrongQuestionDeleteList"

    //错题集
    const val GET_ERROR_LIST = "app/wrongQuestionList"
    /**
     * Read the device recorded for the last sync, and mark the current device as the sync device
     * through flashLastSyncDevice.
     */
    const val GET_LAST_SYNC_INFO = "app/getSyncQuestionMobile"
    const val FLASH_LAST_SYNC_DEVICE = "app/freshSyncQuestionMobile"
    const val GET_ANSWER_SHEET = "app/answer/getQuestionAnswer"  // 查询用户的答题卡
    const val GET_COLLECT_LIST = "app/collectQuestionList"   // 查询用户的收藏列表

    // 更新相关API
    const val UPDATE_ERROR = "app/wrongQuestionAdd"    // 添加错题集
    /**
     * Upload paths, paired with the list paths above: the client fetches the server's collect,
     * mistake and answer-sheet records from those and pushes local changes here.
     */
    const val UPDATE_COLLECT = "app/collectQuestionAdd"   // 添加收藏
    const val UPDATE_SHEET = "app/answer/saveQuestionAnswerList"   // 更新答题卡

    /**
     * Retrofit generates the implementation. Callers must serialize the body themselves, since
     * this interface sets no content type or fields.
     */
    interface Api {
        /**
         * 查询试题的版本
         */
        @GET(SYNC_QUESTION)
        suspend fun syncQuestion(@Query("userId") userId: Long, @Query("subjectId") subjectId: Long, @Query("timestr") timestr: Long): ResultData<QuestionVersionSync>

        /**
         * 错题集删除记录
         */
        @POST(GET_DELETE_ERROR_OR_COLLECT_LIST)
        suspend fun getDeleteList(@Body body: RequestBody): ResultData<List<MistakesDeleteEntity>>

        /**
         * 获取错题本列表
         */
        @POST(GET_ERROR_LIST)
        suspend fun getErrorList(@Body body: RequestBody): ResultData<List<QuestionError>>

        /**
         * 获取上次同步的设备信息
         */
        @POST(GET_LAST_SYNC_INFO)
        suspend fun getLastSyncInfo(@Body body: RequestBody): ResultData<SyncInfo>

        /**
         * 获取服务器的答题卡信息
         */
        @POST(GET_ANSWER_SHEET)
        suspend fun getChapterAnswerSheetUnFinish(@Body requestBody: RequestBody): ResultData<List<QuestionAnswerSheet>>

        /**
         * 获取服务器的收藏记录
         */
        @POST(GET_COLLECT_LIST)
        suspend fun getCollectList(@Body requestBody: RequestBody): ResultData<List<QuestionCollect>>

        /**
         * 刷新当前设备为同步设备
         */
        @POST(FLASH_LAST_SYNC_DEVICE)
        suspend fun flashLastSyncDevice(@Body requestBody: RequestBody): ResultData<String>

        /**
         * 上传收藏记录
         */
        @POST(UPDATE_COLLECT)
        suspend fun updateCollect(@Body requestBody: RequestBody): ResultData<String>

        /**
         * 上传错题集记录
         */
        @POST(UPDATE_ERROR)
        suspend fun updateError(@Body requestBody: RequestBody): ResultData<String>

        /**
         * 更新答题卡
         */
        @POST(UPDATE_SHEET)
        suspend fun updateAnswerSheet(@Body requestBody: RequestBody): ResultData<String>

    }

    /**
     * Built on first access under lazy's default synchronized mode, so concurrent first callers
     * share one instance. Reads and writes time out after one minute. The token interceptor is a
     * network interceptor, so it runs on each request that actually goes over the network.
     */
    private val client: Api by lazy {
        HttpClient.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1, TimeUnit.MINUTES)
            .setReadTimeout(1, TimeUnit.MINUTES)
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("exam")
            .create(Api::class.java)
    }


    /**
     * Returns the same lazily built client on every call.
     */
    fun network(): Api {
        return client
    }


}
