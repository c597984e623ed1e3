/*
 * Drives the exam question-menu list screen. It loads the menu, unlocks a menu entry after a share
 * is recorded, and creates and pays for orders. Every request goes to a lazily built
 * ExamRepository along with a pair of handler objects that receive this view model, so results
 * come back through those handlers and not as return values. createOrder and unLockMenu read the
 * logged-in user through ARouter's IUserService and stop with an error when none is found, while
 * getList falls back to 0 ids. The companion extensions let outside code reach the private pay and
 * payment steps and the ui state.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.*
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.repository.ExamRepository
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

class ExamListViewModel : BaseViewModel() {
    /**
     * The repository is built on first access through the factory, which is handed this view
     * model.
     */
    private val repositoryDelegate = lazy(ExamListRepositoryFactory(this))

    private val repository: ExamRepository get() = repositoryDelegate.value

    val loadListResult: MutableLiveData<List<QuestionMenuResult>> = MutableLiveData()//目录
    val loadError: MutableLiveData<LoadErrorEvent> = MutableLiveData()
    val resultUnLock: MutableLiveData<Int> = MutableLiveData()//目录

    val resultAliPay: MutableLiveData<String> = MutableLiveData()//支付宝
    val resultPayment: MutableLiveData<String> = MutableLiveData()//查询支付结果
    val resultWeChatPay: MutableLiveData<Map<String, String>> = MutableLiveData()//微信支付

    /**
     * @param userId Long
     * @param orderId Long
     * @param payType String
     *
     * 设置支付响应
     *
     */
    private fun payment(userId: Long, orderId: Long, payType: String) {
        // The payment handler keeps userId, orderId and payType so it has the same order details
        // when the repository answers; failures go to ExamListFailureHandler.
        repository.payOrder(
            userId,
            orderId,
            payType,
            ExamListPaymentHandler(this, userId, orderId, payType),
            ExamListFailureHandler(this)
        )
    }

    /**
     * @param userId Long
     * @param orderId Long
     * @param payType String
     *
     * 支付宝或者微信支付
     *
     */
    private fun pay(userId: Long, orderId: Long, payType: String) {
        // This is an exact, case-sensitive match: only "ALIPAY" takes the string request, and
        // every other payType, including "alipay", takes the map request.
        if (payType == "ALIPAY") {
            repository.fetchStringData(
                userId,
                orderId,
                ExamListResultHandler3(this),
                ExamListErrorHandler3(this)
            )
        } else {
            repository.fetchStringMap(
                userId,
                orderId,
                ExamListResultHandler(this),
                ExamListErrorHandler(this)
            )
        }
    }

    fun createOrder(dataId: Long, payId: Long, payType: String) {
        // The processing state is shown before the user check, so a missing user replaces it with
        // the error state.
        uiState.showProcessed("正在创建订单")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            uiState.showError("-1", "检测到登录异常，请登录")
            return
        }

        // CreateOrderCallback receives the resolved user along with this view model.
        repository.createOrder(
            user.id,
            dataId,
            payId,
            payType,
            CreateOrderCallback(this, user),
            ListErrorCallback(this)
        )
    }


    /**
     * @param pointId Long
     * @param questionMenuResult QuestionMenuResult
     * @param index Int
     * @param sharePlatfrom String
     *
     * 解锁当前目录
     *
     */
    fun unLockMenu(
        pointId: Long,
        questionMenuResult: QuestionMenuResult,
        index: Int,
        sharePlatfrom: String
    ) {
        uiState.showProcessed("正在解锁当前目录")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            uiState.showError("-1", "登录信息异常，请重新登录")
            return
        }

        // The result handler is given the menu item and index, which recordShare itself never
        // receives.
        repository.recordShare(
            pointId,
            user.id,
            sharePlatfrom,
            ExamListResultHandler2(this, questionMenuResult, index),
            ExamListErrorHandler2(this)
        )
    }

    fun getList(type: Int) {
        // There is no login check or processing state here. A null user or subject sends 0, so a
        // logged-out user with no subject fetches the menu with userId 0 and subjectId 0.
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val subject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        repository.fetchQuestionMenu(
            type,
            user?.id ?: 0,
            subject?.subjectId ?: 0,
            QuestionMenuCallback(this),
            ListLoadErrorCallback(this)
        )
    }

    /**
     * These are extension functions, made static for Java callers, that expose the private payment
     * and pay methods and uiState to code outside the class.
     */
    companion object {
        @JvmStatic
        fun ExamListViewModel.queryPaymentOf(userId: Long, orderId: Long, payType: String) {
            payment(userId, orderId, payType)
        }

        @JvmStatic
        fun ExamListViewModel.payOf(userId: Long, orderId: Long, payType: String) {
            pay(userId, orderId, payType)
        }

        @JvmStatic
        fun ExamListViewModel.getUiStateOf(): UiStateResource = uiState
    }
}
