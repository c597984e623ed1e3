/*
 * Builds Retrofit clients for the question-bank and payment back ends and declares their
 * endpoints. client() and clientPay() each go through build, which sets the RxJava2 call adapter,
 * Gson conversion, one-minute read and write timeouts, and TokenHttpInterceptor as a network
 * interceptor, under the tag "exam" or "exam_pay". Every call returns an Observable of
 * ResultDataBase, so no request is sent until something subscribes. Most calls are form-encoded
 * POSTs; the four commit calls send a JSON map body instead.
 */
package com.zallerel.hdf.exam.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.exam.entity.CommentDetail
import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * 题库的 RxJava 接口（旧版答题、目录、评论、收藏）与支付接口
 */
object ExamService {

    /**
     * Creates the Api proxy from a client for BASE_URL under the tag "exam".
     */
    fun client(): Api = build(BASE_URL, "exam").create(Api::class.java)

    /**
     * Creates the PayApi proxy from a separate client for BASE_URL_PAY under the tag "exam_pay",
     * so payment calls keep their own base address.
     */
    fun clientPay(): PayApi = build(BASE_URL_PAY, "exam_pay").create(PayApi::class.java)

    /**
     * Debug mode is off and both timeouts are one minute. TokenHttpInterceptor is added through
     * addNetworkInterceptor, not as an application interceptor.
     */
    private fun build(baseUrl: String, tag: String) = HttpClient
        .Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .setDebugModel(false)
        .setWriteTimeout(1, TimeUnit.MINUTES)
        .setReadTimeout(1, TimeUnit.MINUTES)
        .baseUrl(baseUrl)
        .addNetworkInterceptor(TokenHttpInterceptor())
        .build(tag)

    interface Api {
        // Pages the comments of one question. The parameter examId is sent as the userId field,
        // and startPage and num are sent as strings.
        @FormUrlEncoded
        @POST(QUESTION_COMMENT_LIST)
        fun getCommentAll(@Field("userId") examId: String, @Field("startPage") startPage: String, @Field("num") num: String,
                          @Field("questionId") questionId: String): Observable<ResultDataBase<List<CommentDetail>>>

        // Uses the same paging fields as getCommentAll, keyed by commentId, and returns one
        // CommentDetail with its replies.
        @FormUrlEncoded
        @POST(COMMENT_DETAILT)
        fun getCommentDetail(@Field("userId") examId: String, @Field("startPage") startPage: String, @Field("num") num: String,
                             @Field("commentId") commentId: String): Observable<ResultDataBase<CommentDetail>>

        // The parameter startPage is sent as commentCode and num as toUserId. Retrofit leaves out
        // a @Field whose value is null, so passing null for both sends only userId, questionId and
        // content.
        @FormUrlEncoded
        @POST(COMMENT)
        fun comment(@Field("userId") examId: String, @Field("commentCode") startPage: String?, @Field("questionId") questionId: String,
                    @Field("toUserId") num: String?, @Field("content") content: String): Observable<ResultDataBase<String>>

        // Sends examId, subjectId and type and returns a question list. It differs from
        // getQuestionList only in its path.
        @FormUrlEncoded
        @POST(EXAM_QUESTION_COMPLEX_LIST)
        fun getQuestionComplexList(@Field("examId") examId: Long, @Field("subjectId") subjectId: Long,
                                   @Field("type") type: Int): Observable<ResultDataBase<List<Question>>>

        // Same three fields and the same result type as getQuestionComplexList, but posted to
        // EXAM_QUESTION_LIST.
        @FormUrlEncoded
        @POST(EXAM_QUESTION_LIST)
        fun getQuestionList(@Field("examId") examId: Long, @Field("subjectId") subjectId: Long,
                            @Field("type") type: Int): Observable<ResultDataBase<List<Question>>>

        // The parameter order is subjectId then examId, the reverse of the neighbouring calls.
        // Both are Long, so swapped arguments compile without error.
        @FormUrlEncoded
        @POST(EXAM_MOCK_QUESTION_LIST)
        fun getMockQuestionList(@Field("subjectId") subjectId: Long, @Field("examId") examId: Long): Observable<ResultDataBase<List<Question>>>

        // Returns the collected questions for an exam and subject.
        @FormUrlEncoded
        @POST(FAVORITE_QUESTION_LIST)
        fun getCollectQuestionList(@Field("examId") examId: Long, @Field("subjectId") subjectId: Long): Observable<ResultDataBase<List<Question>>>

        // Here type comes first, before examId and subjectId.
        @FormUrlEncoded
        @POST(EXAM_ERROR_REDO)
        fun getErrorRedoList(@Field("type") type: Int, @Field("examId") examId: Long,
                             @Field("subjectId") subjectId: Long): Observable<ResultDataBase<List<Question>>>

        // Returns the menu tree as QuestionMenuResult items, with sub-chapters in
        // childrenPointList.
        @FormUrlEncoded
        @POST(EXAM_LIST)
        fun getExamList(@Field("type") type: Int, @Field("examId") examId: Long,
                        @Field("subjectId") subjectId: Long): Observable<ResultDataBase<List<QuestionMenuResult>>>

        // Sends all four ids; the response body is untyped (Any).
        @FormUrlEncoded
        @POST(ADD_FAVORITE)
        fun questionCollect(@Field("examId") examId: Long, @Field("subjectId") subjectId: Long, @Field("questionId") questionId: Long,
                            @Field("userId") userId: Long): Observable<ResultDataBase<Any>>

        // Unlike questionCollect, this sends no subjectId or userId, only questionId and examId.
        @FormUrlEncoded
        @POST(REMOVE_FAVORITE)
        fun questionUnCollect(@Field("questionId") questionId: Long, @Field("examId") examId: Long): Observable<ResultDataBase<Any>>

        // platform is sent as a free-form string field.
        @FormUrlEncoded
        @POST(UN_LOCK_MENU)
        fun unLockMenu(@Field("examId") examId: Long, @Field("subjectId") subjectId: Long,
                       @Field("platform") platform: String): Observable<ResultDataBase<Any>>

        // Sends the feedback text as the content field, together with questionId and examId.
        @FormUrlEncoded
        @POST(FEEDBACK_QUESTION)
        fun feedbackQuestion(@Field("questionId") questionId: Long, @Field("content") content: String,
                             @Field("examId") examId: Long): Observable<ResultDataBase<Any>>

        // The Gson converter turns the map into a JSON body. @JvmSuppressWildcards keeps the Java
        // parameter type as Map<String, Object>, because Retrofit rejects wildcard parameter
        // types.
        @POST(MOCK_COMMIT)
        fun mockCommit(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResultDataBase<Any>>

        // Same body shape as mockCommit; only the path differs.
        @POST(CHAPTER_COMMIT)
        fun chapterCommit(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResultDataBase<Any>>

        // Same body shape as mockCommit; only the path differs.
        @POST(COMPLEX_ANSWER_COMMIT)
        fun complexCommit(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResultDataBase<Any>>

        // Same body shape as mockCommit; only the path differs.
        @POST(ERROR_REDO_COMMIT)
        fun redoCommit(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<ResultDataBase<Any>>
    }

    /**
     * Payment endpoints. CreateOrderResult carries the orderId and payType that payAli, payWeChat
     * and verifyOrder take, along with the userId.
     */
    interface PayApi {
        @FormUrlEncoded
        @POST(ALIPAY)
        fun payAli(@Field("orderId") orderId: Long, @Field("userId") userId: Long): Observable<ResultDataBase<String>>

        /**
         * Returns its data as a string-to-string map, while payAli returns a single string.
         */
        @FormUrlEncoded
        @POST(WECHAT_PAY)
        fun payWeChat(@Field("orderId") orderId: Long, @Field("userId") userId: Long): Observable<ResultDataBase<Map<String, String>>>

        /**
         * PaymentResult has no fields, so success can only be judged from the status fields of
         * ResultDataBase.
         */
        @FormUrlEncoded
        @POST(PAYMENT_DETECTION)
        fun verifyOrder(@Field("orderId") orderId: Long, @Field("userId") userId: Long,
                        @Field("payType") payType: String): Observable<ResultDataBase<PaymentResult>>

        /**
         * goodsId is sent next to examId and subjectId; all three are Long, so argument order
         * matters.
         */
        @FormUrlEncoded
        @POST(CREATE_ORDER)
        fun createOrder(@Field("examId") examId: Long, @Field("subjectId") subjectId: Long, @Field("goodsId") goodsId: Long,
                        @Field("payType") payType: String): Observable<ResultDataBase<CreateOrderResult>>

        /**
         * A POST with no fields and no body.
         */
        @POST(EXAM_BANNER)
        fun getHomeBanner(): Observable<ResultDataBase<List<BannerEntity>>>
    }
}
