/*
 * Serves the exam screens by forwarding every contract method to one of two models created on
 * first use. ExamRemoteModel takes the network calls, which each carry a success callback with a
 * ResultDataBase and an error callback with code and message. QuestionLocalModel takes local
 * LiveData and storage work. Each model is built by a provider and bound to this repository
 * through bindRepository before being cached. The callbacks pass through unchanged, so callers see
 * exactly what the models report.
 */
package exam.repository

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.hdf.exam.entity.CommentDetail
import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.entity.PaymentResult
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.entity.QuestionResultDetail
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.hdf.exam.repository.ExamRepository

/**
 * 题目的数据操作，Repository层次
 */
class QuestionRepository : BaseRepository(), ExamNetworkContract, QuestionModelContract, ExamRepository {

    /**
     * Kotlin's default lazy runs the provider at most once, on the first value access. The
     * provider holds this but only calls into it then, after construction has finished. This holds
     * the remote model.
     */
    private val apiLazy = lazy(QuestionApiProvider(this))
    /**
     * Holds the QuestionLocalModel, also created once on first access.
     */
    private val viewModelLazy = lazy(QuestionDataSourceProvider(this))

    /**
     * Served by the local model: getQuestionApi returns the QuestionLocalModel.
     */
    override fun getQuestionLiveData(id: Long) = getQuestionApi().getQuestionById(id) //获取单个问题

    /**
     * Returns the QuestionLocalModel; the first call creates and binds it.
     */
    fun getQuestionApi() = viewModelLazy.value //本地数据仓库

    /**
     * Returns the ExamRemoteModel; the first call creates and binds it.
     */
    fun getQuestionViewModel() = apiLazy.value //网络仓库

    /**
     * 把数据源绑定到当前Repository
     */
    companion object {
        /**
         * Returns whatever setRepository returns for the source. The providers cast that to the
         * model type, so a different return type would throw ClassCastException.
         */
        fun bindRepository(repository: QuestionRepository, source: BaseDataSource) = repository.setRepository(source)
    }

    /***************************网络数据操作*******************************************************/
    override fun payOrder(
        id: Long,
        subjectType: Long,
        payType: String,
        success: (result: ResultDataBase<PaymentResult>) -> Unit,
        error: (errorCode: String, errorMessage: String) -> Unit
    ) = getQuestionViewModel().verifyOrder2(id, subjectType, payType, success, error)

    /**
     * Forwards to the remote getHomeBanner.
     */
    override fun fetchBanners(success: (result: ResultDataBase<List<BannerEntity>>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) {
        getQuestionViewModel().getHomeBanner(success, error)
    }

    /**
     * Forwards to the remote getCommentList. Page and count travel as strings, exactly as given.
     */
    override fun fetchCommentList(
        subjectId: Long,
        startPage: String,
        num: String,
        questionId: String,
        success: (result: ResultDataBase<List<CommentDetail>>) -> Unit,
        error: (errorCode: String, errorMessage: String) -> Unit
    ) = getQuestionViewModel().getCommentList(subjectId, startPage, num, questionId, success, error)

    /**
     * Forwards to the remote unlockMenu with the same subject, point and platform.
     */
    override fun recordShare(subjectType: Long, pointId: Long, platform: String, success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) {
        getQuestionViewModel().unlockMenu(subjectType, pointId, platform, success, error)
    }

    override fun fetchQuestionMenu(
        subjectType: Int,
        pointId: Long,
        menuType: Long,
        success: (result: ResultDataBase<List<QuestionMenuResult>>) -> Unit,
        error: (errorCode: String, errorMessage: String) -> Unit
    ) {
        // Success is wrapped in MenuResultCallback, which calls it with the identical result, so
        // callers see no difference from passing it directly.
        getQuestionViewModel().getExamList2(subjectType, pointId, menuType, MenuResultCallback(success), error)
    }

    override fun saveAnswers(
        subjectType: Long,
        list: List<QuestionResultDetail>,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (errorCode: String, errorMessage: String) -> Unit
    ) {
        // Forwards the answer list to the remote commitRedo.
        getQuestionViewModel().commitRedo(subjectType, list, success, error)
    }

    override fun fetchQuestionList(
        subjectType: Int,
        pointId: Long,
        code: Long,
        success: (result: ResultDataBase<List<Question>>) -> Unit,
        error: (errorCode: String, errorMessage: String) -> Unit
    ) {
        // Forwards to the remote getComplexQuestionList.
        getQuestionViewModel().getComplexQuestionList(subjectType, pointId, code, success, error)
    }

    /**
     * Same parameters as fetchQuestionList, but forwards to the remote getQuestionListByPage.
     */
    override fun fetchQuestionListByType(
        subjectType: Int,
        pointId: Long,
        code: Long,
        success: (result: ResultDataBase<List<Question>>) -> Unit,
        error: (errorCode: String, errorMessage: String) -> Unit
    ) = getQuestionViewModel().getQuestionListByPage(subjectType, pointId, code, success, error)


    /**
     * Forwards to the remote commitMockExam, keeping the argument order one to one.
     */
    override fun saveAnswerRecord(
        examTime: Long,
        correctRate: Float,
        correctCount: Int,
        errorCount: Int,
        missCount: Int,
        pointName: String,
        subjectType: Int,
        pointType: Long,
        mockId: Long,
        beatId: Int,
        list: List<QuestionResultDetail>,
        success: (result: ResultDataBase<Any>) -> Unit,
        error: (errorCode: String, errorMessage: String) -> Unit
    ) =
        getQuestionViewModel().commitMockExam(
            examTime,
            correctRate,
            correctCount,
            errorCount,
            missCount,
            pointName,
            subjectType,
            pointType,
            mockId,
            beatId,
            list,
            success,
            error
        )

    /**
     * Forwards to the remote commitChapter with counts, point, code and list in the same order.
     */
    override fun saveAnswerBatch(record_id: Long, correct_num: Int, error_num: Int, miss_num: Int, point_id: Long, code: Long, list: List<QuestionResultDetail>, success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().commitChapter(record_id, correct_num, error_num, miss_num, point_id, code, list, success, error)


    /**
     * Forwards to the remote commitComplexExam, with arguments in the same order.
     */
    override fun saveAnswerDetail(time_consume: Long, correct_rate: Float, correct_num: Int, error_num: Int, miss_num: Int, pointName: String, subject_type: Int, point_id: Long, code: Long, beat_id: Int, list: List<QuestionResultDetail>, success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().commitComplexExam(time_consume, correct_rate, correct_num, error_num, miss_num, pointName, subject_type, point_id, code, beat_id, list, success, error)

    /**
     * Forwards to the remote getErrorRedoList2, passing beatId through.
     */
    override fun fetchQuestionsByMode(subjectType: Int, pointId: Long, beatId: Long, success: (result: ResultDataBase<List<Question>>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().getErrorRedoList2(subjectType, pointId, beatId, success, error)

    /**
     * Forwards to the remote getCollectedQuestions.
     */
    override fun fetchQuestionsByTopic(subject_type: Long, point_id: Long, success: (result: ResultDataBase<List<Question>>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().getCollectedQuestions(subject_type, point_id, success, error)

    /**
     * Forwards to the remote payByAlipay, whose success carries a String result.
     */
    override fun fetchStringData(subject_type: Long, order_id: Long, success: (result: ResultDataBase<String>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().payByAlipay(subject_type, order_id, success, error)

    /**
     * Forwards to the remote payByWeChat, whose success carries a String-to-String map.
     */
    override fun fetchStringMap(subject_type: Long, order_id: Long, success: (result: ResultDataBase<Map<String, String>>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().payByWeChat(subject_type, order_id, success, error)

    /**
     * Forwards to the remote getMockQuestions for the given order.
     */
    override fun fetchPaidQuestions(subject_type: Long, order_id: Long, success: (result: ResultDataBase<List<Question>>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().getMockQuestions(subject_type, order_id, success, error)

    /**
     * Forwards to the remote createOrder with the same four values.
     */
    override fun createOrder(subject_type: Long, point_id: Long, ticket_id: Long, payType: String, success: (result: ResultDataBase<CreateOrderResult>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().createOrder(subject_type, point_id, ticket_id, payType, success, error)


    /**
     * Forwards to the remote collectQuestion, with status passed through as given.
     */
    override fun updateStatus(subjectType: Long, questionId: Long, status: Long, pointType: Long, success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().collectQuestion(subjectType, questionId, status, pointType, success, error)

    /**
     * Forwards to the remote feedbackQuestion2.
     */
    override fun submitContent(questionId: Long, content: String, feedbackType: Long, success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().feedbackQuestion2(questionId, content, feedbackType, success, error)

    /**
     * Returns the local model's getUploadResult LiveData itself, so observers watch that model's
     * state.
     */
    override fun getLoadingState(): MutableLiveData<Boolean> = getQuestionApi().getUploadResult()

    /**
     * Forwards to the remote commentQuestion. commentType and content may be null and are passed
     * as is.
     */
    override fun submitComment(subjectType: Long, commentType: String?, questionId: String, content: String?, commentContent: String, success: (result: ResultDataBase<String>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().commentQuestion(subjectType, commentType, questionId, content, commentContent, success, error)

    /**
     * Forwards to the remote unCollectQuestion.
     */
    override fun submitAction(subjectType: Long, pointId: Long, success: (result: ResultDataBase<Any>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().unCollectQuestion(subjectType, pointId, success, error)

    /**
     * Forwards to the remote getCommentDetail2.
     */
    override fun loadCommentDetail(subjectType: Long, startPage: String, num: String, commentId: String, success: (result: ResultDataBase<CommentDetail>) -> Unit, error: (errorCode: String, errorMessage: String) -> Unit) =
        getQuestionViewModel().getCommentDetail2(subjectType, startPage, num, commentId, success, error)

    /***********************本地数据请求以及存储操作*****************************************************/

    override fun observeQuestions(callback: MutableLiveData<List<Question>>) {
        // The local model fills the caller's LiveData, so results reach whoever observes that
        // object.
        getQuestionApi().loadQuestions(callback)
    }

    /**
     * Hands the list to the local saveQuestions, and its Boolean outcome goes to result.
     */
    override fun checkQuestions(questionList: List<Question>, result: Function1<Boolean, Unit>) {
        getQuestionApi().saveQuestions(questionList, result)
    }

    /**
     * Forwards to the local checkQuestion, passing result through.
     */
    override fun checkQuestion(question: Question, result: Function1<Boolean, Unit>) {
        getQuestionApi().checkQuestion(question, result)
    }

}
