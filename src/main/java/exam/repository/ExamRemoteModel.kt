/*
 * Remote data source for the exam screens: each method builds a call on ExamService, using either
 * client() or clientPay(), and subscribes it with subscribeResult. Nothing is returned; results
 * reach callers only through the success and error lambdas, which are wrapped in an ObserverResult
 * along with the model's compositeDisposable. The commit methods first flatten their fields into a
 * string-keyed map, turning numbers into strings and passing answer lists as list objects, then
 * send that map as one request.
 */
package exam.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.exam.entity.CommentDetail
import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.entity.QuestionResultDetail
import com.zallerel.hdf.exam.net.ExamService
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

class ExamRemoteModel : BaseModel(), ExamNetworkContract {

    /**
     * Loads comments for one question; examId is converted to a string, while the paging values
     * startPage and num are passed through as given.
     */
    fun getCommentList(
        examId: Long,
        startPage: String,
        num: String,
        questionId: String,
        success: (result: ResultDataBase<List<CommentDetail>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getCommentAll(examId.toString(), startPage, num, questionId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Fetches one comment by commentId with the same paging strings as the list call; the result
     * wraps a single CommentDetail rather than a list.
     */
    fun getCommentDetail2(
        examId: Long,
        startPage: String,
        num: String,
        commentId: String,
        success: (result: ResultDataBase<CommentDetail>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getCommentDetail(examId.toString(), startPage, num, commentId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Loads complex exam questions; type goes last here, unlike getExamList2 and
     * getErrorRedoList2, which pass it first.
     */
    fun getComplexQuestionList(
        type: Int,
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<List<Question>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getQuestionComplexList(examId, subjectId, type)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Goes through the payment client; the success payload is a single string returned by payAli
     * for the given exam and subject.
     */
    fun payByAlipay(
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<String>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.clientPay()
            .payAli(examId, subjectId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Payment client call that, unlike payByAlipay, delivers a map of string keys to string
     * values.
     */
    fun payByWeChat(
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<Map<String, String>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.clientPay()
            .payWeChat(examId, subjectId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * questionId comes before examId in both this signature and the service call, the reverse of
     * the order in collectQuestion.
     */
    fun unCollectQuestion(
        questionId: Long,
        examId: Long,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .questionUnCollect(questionId, examId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * startPage and num may be null and are forwarded as null, while examId is converted to a
     * string.
     */
    fun commentQuestion(
        examId: Long,
        startPage: String?,
        questionId: String,
        num: String?,
        commentContent: String,
        success: (result: ResultDataBase<String>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .comment(examId.toString(), startPage, questionId, num, commentContent)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Sends exam, subject and the platform string to unLockMenu; the payload is typed Any.
     */
    fun unlockMenu(
        examId: Long,
        subjectId: Long,
        platform: String,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .unLockMenu(examId, subjectId, platform)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Loads the mock exam question list; unlike most calls here, subjectId is passed to the
     * service before examId.
     */
    fun getMockQuestions(
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<List<Question>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getMockQuestionList(subjectId, examId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * No paging values are sent: the request carries only examId, subjectId and type.
     */
    fun getQuestionListByPage(
        type: Int,
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<List<Question>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getQuestionList(examId, subjectId, type)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Sends exam, subject and payType to the payment client's verifyOrder and passes the
     * PaymentResult to success.
     */
    fun verifyOrder2(
        examId: Long,
        subjectId: Long,
        payType: String,
        success: (result: ResultDataBase<PaymentResult>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.clientPay()
            .verifyOrder(examId, subjectId, payType)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Submits a finished mock exam as a single map; examId travels under the key questionExamId.
     */
    fun commitMockExam(
        examId: Long,
        accuracy: Float,
        answerCount: Int,
        errorCount: Int,
        rightCount: Int,
        pointName: String,
        userScore: Int,
        userId: Long,
        subjectId: Long,
        testTime: Int,
        questionExamDetailList: List<QuestionResultDetail>,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["questionExamId"] = examId.toString()
        // Float.toString keeps the decimal form, so 0.75f becomes "0.75" and 1f becomes "1.0".
        paramMap["accuracy"] = accuracy.toString()
        paramMap["answerCount"] = answerCount.toString()
        paramMap["errorCount"] = errorCount.toString()
        paramMap["rightCount"] = rightCount.toString()
        paramMap["userScore"] = userScore.toString()
        paramMap["userId"] = userId.toString()
        paramMap["subjectId"] = subjectId.toString()
        paramMap["testTime"] = testTime.toString()
        // Stored as the List itself rather than a string, which is why the map's value type is
        // Any.
        paramMap["questionExamDetailList"] = questionExamDetailList
        ExamService.client()
            .mockCommit(paramMap)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Creates an order on the payment client; goodsId and payType are sent along with exam and
     * subject, and the CreateOrderResult goes to success.
     */
    fun createOrder(
        examId: Long,
        subjectId: Long,
        goodsId: Long,
        payType: String,
        success: (result: ResultDataBase<CreateOrderResult>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.clientPay()
            .createOrder(examId, subjectId, goodsId, payType)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Takes no parameters and uses the payment client rather than the general client, returning a
     * list of BannerEntity.
     */
    fun getHomeBanner(
        success: (result: ResultDataBase<List<BannerEntity>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.clientPay()
            .getHomeBanner()
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Chapter results are keyed by pointId; unlike the exam commits, no accuracy, score or time is
     * sent, and answers go under answerList.
     */
    fun commitChapter(
        pointId: Long,
        answerCount: Int,
        errorCount: Int,
        rightCount: Int,
        userId: Long,
        subjectId: Long,
        answerList: List<QuestionResultDetail>,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["pointId"] = pointId.toString()
        paramMap["answerCount"] = answerCount.toString()
        paramMap["errorCount"] = errorCount.toString()
        paramMap["rightCount"] = rightCount.toString()
        paramMap["userId"] = userId.toString()
        paramMap["subjectId"] = subjectId.toString()
        paramMap["answerList"] = answerList
        ExamService.client()
            .chapterCommit(paramMap)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Loads collected questions for one exam and subject; no userId is sent here, unlike
     * collectQuestion.
     */
    fun getCollectedQuestions(
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<List<Question>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getCollectQuestionList(examId, subjectId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Returns menu entries (QuestionMenuResult) rather than questions; type is the first service
     * argument.
     */
    fun getExamList2(
        type: Int,
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<List<QuestionMenuResult>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getExamList(type, examId, subjectId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Builds the same kind of map as commitMockExam, but keyed by pointId and with pointName
     * stored as a raw string.
     */
    fun commitComplexExam(
        pointId: Long,
        accuracy: Float,
        answerCount: Int,
        errorCount: Int,
        rightCount: Int,
        pointName: String,
        userScore: Int,
        userId: Long,
        subjectId: Long,
        testTime: Int,
        questionExamDetailList: List<QuestionResultDetail>,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["accuracy"] = accuracy.toString()
        paramMap["pointId"] = pointId.toString()
        paramMap["answerCount"] = answerCount.toString()
        paramMap["answerCount"] = answerCount.toString()
        paramMap["errorCount"] = errorCount.toString()
        paramMap["rightCount"] = rightCount.toString()
        paramMap["userScore"] = userScore.toString()
        paramMap["userId"] = userId.toString()
        paramMap["subjectId"] = subjectId.toString()
        paramMap["pointName"] = pointName
        paramMap["testTime"] = testTime.toString()
        paramMap["questionExamDetailList"] = questionExamDetailList
        ExamService.client()
            .complexCommit(paramMap)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Sends the smallest commit: only userId as a string plus the answer list, with no exam or
     * subject identifiers.
     */
    fun commitRedo(
        userId: Long,
        answerList: List<QuestionResultDetail>,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["userId"] = userId.toString()
        paramMap["answerList"] = answerList
        ExamService.client()
            .redoCommit(paramMap)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Arguments are passed to questionCollect in the order examId, subjectId, questionId, userId.
     */
    fun collectQuestion(
        examId: Long,
        subjectId: Long,
        questionId: Long,
        userId: Long,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .questionCollect(examId, subjectId, questionId, userId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * content is forwarded unchanged with the question and exam ids; the payload is typed Any.
     */
    fun feedbackQuestion2(
        questionId: Long,
        content: String,
        examId: Long,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .feedbackQuestion(questionId, content, examId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Loads the error redo question list for a type, exam and subject, with type passed first.
     */
    fun getErrorRedoList2(
        type: Int,
        examId: Long,
        subjectId: Long,
        success: (result: ResultDataBase<List<Question>>) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        ExamService.client()
            .getErrorRedoList(type, examId, subjectId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }
}
