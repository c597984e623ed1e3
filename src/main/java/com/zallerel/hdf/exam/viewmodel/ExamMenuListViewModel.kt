/*
 * Backs the chapter menu list: it pages through the menu, unlocks chapters through sharing, looks
 * up a chapter's pay modes, and creates and pays for orders. Each action hands the base class's
 * launch a coroutine body and an error handler, and both receive this view model. Two lazily
 * created repositories split the work, one for menu data and one for payment. Paging state lives
 * in pageIndex, which refreshData resets and loadMore advances before the same load runs. The
 * companion extensions open the private loaders and repositories to code outside the class.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import exam.data.repository.PaymentDataApi
import exam.data.repository.QuestionMenuDataApi
import app.exam.coroutine.*
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent

class ExamMenuListViewModel : BaseViewModelVm() {

    /**
     * This is a getter, not a stored value, so it may sit above repositoryDelegate: the delegate
     * is read only when repository is first used, after construction.
     */
    internal val repository: QuestionMenuDataApi get() = repositoryDelegate.value

    private val repositoryDelegate = lazy(MenuListMenuRepositoryFactory(this))

    internal val repositoryPay: PaymentDataApi get() = repositoryPayDelegate.value

    /**
     * The payment repository is separate from the menu one, so each is built only when its kind of
     * request is first made.
     */
    private val repositoryPayDelegate = lazy(MenuListOrderRepositoryFactory(this))


    /***
     * 列表
     */
    val resultMenuList: MutableLiveData<LoadDataEvent<List<QuestionMenuResult>>> = MutableLiveData()
    val resultMenuError: MutableLiveData<LoadErrorEvent> = MutableLiveData()
    val resultPayMode: MutableLiveData<PayModeResult> = MutableLiveData()
    val resultUnLock: MutableLiveData<Int> = MutableLiveData()
    val resultUnLockError: MutableLiveData<Int> = MutableLiveData()

    /***
     *
     * 支付
     *
     */
    val resultAliPay: MutableLiveData<String> = MutableLiveData()//支付宝
    val resultPayment: MutableLiveData<String> = MutableLiveData()//查询支付结果
    val resultWeChatPay: MutableLiveData<Map<String, String>> = MutableLiveData()//微信支付

    /**
     * Page number for the menu list, starting at 0. refreshData sets it back to 0 and loadMore
     * raises it by one before loading, so two loadMore calls after a refresh leave it at 2.
     */
    private var pageIndex: Int = 0
    private var pageSize: Int = 20


    /**
     * Pairs a list position with a list of pay modes.
     */
    data class PayModeResult(val position: Int, val payModeList: List<QuestionMenuPayResult>)

    fun refreshData(type: String, isOnlyLocal: Boolean) {
        pageIndex = 0
        getMenuList(type, isOnlyLocal)
    }

    /***
     *
     * 创建订单
     *
     * @param chapterId Long
     * @param payModeId Long
     * @param payType String
     *
     */
    fun createOrder(chapterId: Long, payModeId: Long, payType: String) {
        // Both lambdas pass this view model explicitly, and the error handler gets the code and
        // message that launch supplies.
        launch({ createOrderCoroutine(this, chapterId, payModeId, payType) }, { code, message -> createOrderErrorCoroutine(this, code, message) })
    }


    fun loadMore(type: String, isOnlyLocal: Boolean) {
        pageIndex++
        getMenuList(type, isOnlyLocal)
    }


    /**
     * @param userId Long
     * @param orderId Long
     * @param payType String
     *
     * 设置支付响应
     *
     */
    private fun payment(userId: Long, orderId: Long, payType: String) {
        // ExamMenuPaymentCoroutine takes orderId before userId, the reverse of this method's
        // parameters.
        launch(
            ExamMenuPaymentCoroutine(this, orderId, userId, payType),
            ExamMenuPaymentErrorHandler(this)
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
        // Only the exact "ALIPAY" string takes the Alipay coroutine; any other payType goes to the
        // WeChat one, whose errors go to a handler object instead of a lambda.
        if (payType == "ALIPAY") {
            launch({ aliPayCoroutine(this, orderId, userId) }, { code, message -> payErrorCoroutine(this, code, message) })
        } else {
            launch({ weChatPayCoroutine(this, orderId, userId) }, ExamMenuPayErrorHandler(this))
        }
    }


    private fun getMenuList(type: String, isOnlyLocal: Boolean) {
        // The error handler also gets isOnlyLocal and type, so it sees the same arguments as the
        // load that failed.
        launch(
            { MenuListCoroutine(this, type, isOnlyLocal).invoke() },
            { code, message -> menuListLoader(this, isOnlyLocal, type, code, message) }, false
        )
    }


    /**
     * @param chapterId Long
     * @param index Int
     * @param sharePlatform String
     *
     * 解锁目录权限
     *
     */
    fun unLockMenuPermission(chapterId: Long, index: Int, sharePlatform: String) {
        // unlockMenu takes sharePlatform before index, unlike this method's parameter order.
        launch(
            { unlockMenu(chapterId, sharePlatform, index) },
            { code, message -> UnlockMenuErrorHandler(this).invoke(code, message) }
        )
    }


    fun getChapterPayMode(mpackage: String, position: Int) {
        launch(
            { chapterPayModeCoroutine(this, mpackage, position) },
            { code, message -> ChapterPayModeErrorHandler(this).invoke(code, message) }
        )
    }


    /**
     * These static extensions expose the private menu loader, payment steps, repositories and
     * uiState to code outside the class.
     */
    companion object {

        @JvmStatic
        fun ExamMenuListViewModel.getMenuListOf(type: String, isOnlyLocal: Boolean) {
            getMenuList(type, isOnlyLocal)
        }

        @JvmStatic
        fun ExamMenuListViewModel.getRepositoryOf(): QuestionMenuDataApi = repository

        @JvmStatic
        fun ExamMenuListViewModel.getUiStateOf(): UiStateResource = uiState


        @JvmStatic
        fun ExamMenuListViewModel.queryPaymentOf(userId: Long, orderId: Long, payType: String) {
            payment(userId, orderId, payType)
        }

        @JvmStatic
        fun ExamMenuListViewModel.payOf(userId: Long, orderId: Long, payType: String) {
            pay(userId, orderId, payType)
        }

        @JvmStatic
        fun ExamMenuListViewModel.getRepositoryPayOf() = repositoryPay

    }

}
