/*
 * Describes the exam service's HTTP endpoints as one Retrofit interface and hands out two lazily
 * built implementations of it. Every endpoint path is a relative constant, so the same interface
 * works against either host: network() resolves paths against BASE_URL and network1() against
 * BASE_URL1. Both clients share converter, timeout and interceptor setup and differ only in base
 * URL. Callers pick a client, then invoke a suspend method from a coroutine.
 */
package com.zallerel.hdf.exam.api

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.entity.AnalysisDetail
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.entity.PaperAnalysis
import com.zallerel.hdf.exam.entity.PaperDetail
import com.zallerel.hdf.exam.entity.PaperResultData
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import okhttp3.RequestBody
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

object ExamPaperApi {

  /**
   * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
   * replacing it; this relies on both base URLs ending in "/".
   */
  const val SERVICE_BANNER = "app/getSubjectWebsiteImageBanner"
  const val GET_PAPER_LIST = "boutiqueexam/app/list"
  const val GET_PAPER_DETAIL = "boutiqueexam/app/details"
  const val GET_PAPER_ANALYSIS = "boutiqueexam/app/analysis"
  const val JOIN_ANSWER = "boutiqueexam/app/joinExam"
  const val COMMIT_EXAM = "boutiqueexam/app/endExam"
  const val GET_RESULT_ANALYSIS_DATA = "boutiqueexam/app/findStudentNum"
  const val GET_ME_PAPER_LIST = "boutiqueexam/app/myexam"
  const val GET_ANALYSIS_DETAIL = "boutiqueexam/app/analysisDetails"
  const val UNLOCK_PAPER = "boutiqueexam/app/shareMockExam"

  const val BASE_URL = "https://exam.sample.example/"

  const val BASE_URL1 = "https://www.sample.example/"

  /**
   * Each POST endpoint takes a ready-made RequestBody, which Retrofit sends as-is; only responses
   * pass through the Gson converter.
   */
  interface Api {

    /**
     * Kotlin callers may omit keyWord, which is then sent as paperBanner; unlike the other
     * methods, this one returns ResultDataBase.
     */
    @GET(SERVICE_BANNER)
    suspend fun getServiceBanner(
      @Query("subjectId") subjectId: Long, @Query("keyWord") keyWord: String = "paperBanner"
    ): ResultDataBase<List<BannerEntity>>


    @POST(GET_PAPER_LIST)
    suspend fun getPaperList(@Body body: RequestBody): ResultData<List<ExamPaper>>

    @POST(GET_ME_PAPER_LIST)
    suspend fun getMePaperList(@Body body: RequestBody): ResultData<List<ExamPaper>>

    @POST(GET_PAPER_DETAIL)
    suspend fun getPaperDetail(@Body body: RequestBody): ResultData<PaperDetail>


    @POST(GET_PAPER_ANALYSIS)
    suspend fun getPaperAnalysisList(@Body body: RequestBody): ResultData<PaperAnalysis>


    @POST(JOIN_ANSWER)
    suspend fun joinExam(@Body body: RequestBody): ResultData<List<Question>>

    /**
     * With Any as the payload type, Gson maps the data to generic maps, lists, strings or numbers,
     * whatever the JSON holds.
     */
    @POST(COMMIT_EXAM)
    suspend fun commitExam(@Body body: RequestBody): ResultData<Any>

    @POST(GET_RESULT_ANALYSIS_DATA)
    suspend fun getResultData(@Body body: RequestBody): ResultData<PaperResultData>

    @POST(GET_ANALYSIS_DETAIL)
    suspend fun getAnalysisDetail(@Body body: RequestBody): ResultData<AnalysisDetail>

    @POST(UNLOCK_PAPER)
    suspend fun unlock(@Body body:RequestBody):ResultData<String>

  }





  /**
   * Built on the first network1() call and reused afterwards; Kotlin's default lazy synchronizes
   * that first construction across threads. Writes and reads each time out after one minute.
   */
  private val examClient by lazy {
    HttpClient
      .Builder()
      .addConverterFactory(GsonConverterFactory.create())
      .setDebugModel(false)
      .setWriteTimeout(1, TimeUnit.MINUTES)
      .setReadTimeout(1, TimeUnit.MINUTES)
      .baseUrl(BASE_URL1)
      .addNetworkInterceptor(TokenHttpInterceptor())
      .build("exam").create(Api::class.java)
  }

  /**
   * Same setup as examClient apart from BASE_URL; created on the first network() call.
   */
  private val client by lazy {
    HttpClient
      .Builder()
      .addConverterFactory(GsonConverterFactory.create())
      .setDebugModel(false)
      .setWriteTimeout(1, TimeUnit.MINUTES)
      .setReadTimeout(1, TimeUnit.MINUTES)
      .baseUrl(BASE_URL)
      .addNetworkInterceptor(TokenHttpInterceptor())
      .build("exam").create(Api::class.java)
  }

  // Client bound to BASE_URL
  fun network(): Api {
    return client
  }
  // Client bound to BASE_URL1
  fun network1(): Api {
    return examClient
  }
}
