/*
 * Declares the question-bank operations that screens call. Most report through a success callback
 * that receives the full ResultDataBase, or an error callback that receives a code and a message
 * string. getQuestionLiveData, getLoadingState and observeQuestions hand results back through
 * LiveData instead, and the check methods answer with a Boolean function. The first factory below
 * calls the repository's onDestroy when the scope's Job completes, so a scope without a Job never
 * triggers it. The second factory registers the repository with a BaseViewModel instead.
 */
package com.zallerel.hdf.exam.repository

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.exam.entity.CommentDetail
import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.entity.QuestionResultDetail
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import exam.repository.QuestionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 题库的数据操作（目录、题目、提交、收藏、评论、支付），exam.repository.QuestionRepository 实现
 */
interface ExamRepository : BaseDataSource {

    /**
     * Returns a MutableLiveData for the question with this id; the caller observes it instead of
     * passing callbacks.
     */
    fun getQuestionLiveData(id: Long): MutableLiveData<Question>

    /**
     * payType is a free string. The result type PaymentResult has no fields, so success carries
     * only what ResultDataBase reports.
     */
    fun payOrder(id: Long, subjectType: Long, payType: String, success: (result: ResultDataBase<PaymentResult>) -> Unit,
                 error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Takes no request arguments; the results are BannerEntity items.
     */
    fun fetchBanners(success: (result: ResultDataBase<List<BannerEntity>>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * startPage and num are strings, the same types the comment form fields use.
     */
    fun fetchCommentList(subjectId: Long, startPage: String, num: String, questionId: String,
                         success: (result: ResultDataBase<List<CommentDetail>>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit)

    fun recordShare(subjectType: Long, pointId: Long, platform: String, success: (result: ResultDataBase<Any>) -> Unit,
                    error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * The result is a chapter tree: each QuestionMenuResult may hold sub-chapters in
     * childrenPointList.
     */
    fun fetchQuestionMenu(subjectType: Int, pointId: Long, menuType: Long, success: (result: ResultDataBase<List<QuestionMenuResult>>) -> Unit,
                          error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Each QuestionResultDetail holds only a question id, its parent id and userAnswer.
     */
    fun saveAnswers(subjectType: Long, list: List<QuestionResultDetail>, success: (result: ResultDataBase<Any>) -> Unit,
                    error: (errorCode: String, errorMessage: String) -> Unit)

    fun fetchQuestionList(subjectType: Int, pointId: Long, code: Long, success: (result: ResultDataBase<List<Question>>) -> Unit,
                          error: (errorCode: String, errorMessage: String) -> Unit)

    fun fetchQuestionListByType(subjectType: Int, pointId: Long, code: Long, success: (result: ResultDataBase<List<Question>>) -> Unit,
                                error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Carries session totals (time, correctRate as a Float, and correct, error and missed counts
     * as Int) together with the per-question list.
     */
    fun saveAnswerRecord(examTime: Long, correctRate: Float, correctCount: Int, errorCount: Int, missCount: Int, pointName: String,
                         subjectType: Int, pointType: Long, mockId: Long, beatId: Int, list: List<QuestionResultDetail>,
                         success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Uses snake_case parameter names and identifies the batch by record_id, point_id and code,
     * with the same per-question list type.
     */
    fun saveAnswerBatch(record_id: Long, correct_num: Int, error_num: Int, miss_num: Int, point_id: Long, code: Long,
                        list: List<QuestionResultDetail>, success: (result: ResultDataBase<Any>) -> Unit,
                        error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Same totals as saveAnswerRecord under snake_case names, with code and beat_id as
     * identifiers.
     */
    fun saveAnswerDetail(time_consume: Long, correct_rate: Float, correct_num: Int, error_num: Int, miss_num: Int, pointName: String,
                         subject_type: Int, point_id: Long, code: Long, beat_id: Int, list: List<QuestionResultDetail>,
                         success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit)

    fun fetchQuestionsByMode(subjectType: Int, pointId: Long, beatId: Long, success: (result: ResultDataBase<List<Question>>) -> Unit,
                             error: (errorCode: String, errorMessage: String) -> Unit)

    fun fetchQuestionsByTopic(subject_type: Long, point_id: Long, success: (result: ResultDataBase<List<Question>>) -> Unit,
                              error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * The result is a single string, the same shape PayApi.payAli returns.
     */
    fun fetchStringData(subject_type: Long, order_id: Long, success: (result: ResultDataBase<String>) -> Unit,
                        error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * The result is a string map, the same shape PayApi.payWeChat returns.
     */
    fun fetchStringMap(subject_type: Long, order_id: Long, success: (result: ResultDataBase<Map<String, String>>) -> Unit,
                       error: (errorCode: String, errorMessage: String) -> Unit)

    fun fetchPaidQuestions(subject_type: Long, order_id: Long, success: (result: ResultDataBase<List<Question>>) -> Unit,
                           error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Success delivers a CreateOrderResult with the orderId and payType.
     */
    fun createOrder(subject_type: Long, point_id: Long, ticket_id: Long, payType: String, success: (result: ResultDataBase<CreateOrderResult>) -> Unit,
                    error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * status and pointType are plain Long values; the response body is untyped.
     */
    fun updateStatus(subjectType: Long, questionId: Long, status: Long, pointType: Long, success: (result: ResultDataBase<Any>) -> Unit,
                     error: (errorCode: String, errorMessage: String) -> Unit)

    fun submitContent(questionId: Long, content: String, feedbackType: Long, success: (result: ResultDataBase<Any>) -> Unit,
                      error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Returns Boolean LiveData for the loading state, which is not passed through any callback.
     */
    fun getLoadingState(): MutableLiveData<Boolean>

    /**
     * commentType and content are nullable while commentContent is not.
     */
    fun submitComment(subjectType: Long, commentType: String?, questionId: String, content: String?, commentContent: String,
                      success: (result: ResultDataBase<String>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit)

    fun submitAction(subjectType: Long, pointId: Long, success: (result: ResultDataBase<Any>) -> Unit,
                     error: (errorCode: String, errorMessage: String) -> Unit)

    fun loadCommentDetail(subjectType: Long, startPage: String, num: String, commentId: String,
                          success: (result: ResultDataBase<CommentDetail>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit)

    /**
     * Posts results into the LiveData that the caller supplies, instead of returning one.
     */
    fun observeQuestions(callback: MutableLiveData<List<Question>>)

    /**
     * Answers through a single Boolean function, so no error code or message reaches the caller.
     */
    fun checkQuestions(questionList: List<Question>, result: Function1<Boolean, Unit>)

    /**
     * The single-question form of checkQuestions, with the same Boolean-only answer.
     */
    fun checkQuestion(question: Question, result: Function1<Boolean, Unit>)
}

/** A repository whose requests end when the scope (a view model's) is cancelled. */
fun ExamRepository(scope: CoroutineScope): ExamRepository = QuestionRepository().also { repository ->
    scope.coroutineContext[Job]?.invokeOnCompletion { repository.onDestroy() }
}

/** A repository registered with the view model, so its requests end when the view model is cleared. */
fun ExamRepository(viewModel: BaseViewModel): ExamRepository = viewModel.setRepository(QuestionRepository())
