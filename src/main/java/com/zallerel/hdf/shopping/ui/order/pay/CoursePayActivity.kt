/*
 * Shows the payment screen for a course order. The order number, total and amount to pay arrive as
 * intent extras from start, are checked and shown, and then the presenter's account query returns
 * the balance, which replaces the shown pay price with what the balance leaves unpaid. Presenter
 * callbacks reuse one shared dialog, and Alipay or WeChat pay info launches the matching client
 * through PayModule with listeners bound to this activity. showPayResult stores the outcome in
 * payResult and relabels the screen, and onDestroy removes both PayModule callbacks for this
 * activity.
 */
package com.zallerel.hdf.shopping.ui.order.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.torlaro.common_pay.core.PayModule
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import cn.torlaro.module_arch.extend.toast
import app.order.pay.mvp.CloseDialogListener
import app.order.pay.mvp.PayAliResultListener
import app.order.pay.mvp.PayButtonListener
import app.order.pay.mvp.PayPresenter
import app.order.pay.mvp.PayPresenterImpl
import app.order.pay.mvp.PayView
import app.order.pay.mvp.UserIdProvider
import app.order.pay.mvp.WeChatPayResultListener

import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Account
import com.zallerel.hdf.shopping.entity.PaymentResult
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor

import kotlinx.android.synthetic.main.shopping_activity_pay.*

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class CoursePayActivity : BaseActivityMvp<PayView, PayPresenter>(), PayView {

    companion object {

        const val ORDER_ID = "orderId"
        const val PAY_TYPE = "payType"
        const val ORDER_TOTAL_MONEY = "orderTotalMoney"
        const val ORDER_MONEY = "orderMoney"
        const val ORDER_NO = "orderNo"

        /**
         * Puts the five order values under the companion keys and launches this activity;
         * handleIntentData reads them back with the same keys and falls back to defaults when a
         * key is missing.
         */
        fun start(
            context: Context,
            orderId: Long,
            payType: String,
            orderTotalMoney: Double,
            orderMoney: Double,
            orderNo: String
        ) {
            val intent = Intent(context, CoursePayActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(PAY_TYPE, payType)
            intent.putExtra(ORDER_MONEY, orderMoney)
            intent.putExtra(ORDER_TOTAL_MONEY, orderTotalMoney)
            intent.putExtra(ORDER_NO, orderNo)
            context.startActivity(intent)
        }
    }

    private var account: Account? = null
    /**
     * Evaluated through UserIdProvider on first access, which is the queryAccount call in
     * onCreate.
     */
    val userId: Long by lazy(UserIdProvider)

    private var orderNo: String? = null
    /**
     * -1 means no order; handleIntentData finishes the activity when the id is not positive.
     */
    var orderId: Long = -1L
    var payType: String = ""
    private var orderMoney: Double = 0.0//实际支付金额
    /**
     * Only displayed; the amount still due is computed from orderMoney.
     */
    private var totalMoney: Double = 0.0
    /**
     * Stays false until showPayResult runs; changeViewState picks the title and button text from
     * it.
     */
    var payResult = false

    override fun initPresenter(): PayPresenter? = PayPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shopping_activity_pay)
        setStatusBarColor(this@CoursePayActivity, toolBar)
        setToolbar(toolBar)
        handleIntentData()
        // Account query runs after the intent is read; its result drives handleAccountData, which
        // needs orderMoney already set.
        presenter?.queryAccount(userId, 1)
        initListener()
    }

    override fun onDestroy() {
        // pay and weChatPay register listeners that hold this activity, so both callbacks are
        // removed here before the activity goes away.
        PayModule.removeWeChatCallback(this)
        PayModule.removeAliCallback(this)
        releaseStatusBarColor(this)
        super.onDestroy()
    }

    //账户信息返回
    override fun resultAccount(videoAccount: Account) {
        sweetDialog?.dismissWithAnimation()
        this.account = videoAccount
        handleAccountData()
    }

    //创建支付订单信息返回
    override fun resultPayment(paymentResult: PaymentResult?) {
        sweetDialog?.dismissWithAnimation()
        // The dialog dismissed just above is reused: it is switched to the success type, given a
        // confirm listener that closes it for this activity, and shown again.
        sweetDialog?.apply {
            // 2: 成功样式
            changeAlertType(2)
            contentText = "支付成功"
            confirmText = "确认"
            setConfirmClickListener(CloseDialogListener(this@CoursePayActivity))
            show()
        }
    }

    //创建支付订单失败回调
    override fun resultPaymentError(message: String) {
        sweetDialog?.let {
            it.contentText = "正在进行组合支付！"
            // 5: 加载中样式
            it.changeAlertType(5)
            it.hideConfirmButton()
        }
        // After the dialog turns into a loading state with no confirm button, a combined payment
        // order is requested for the same order id and pay type.
        presenter?.createPayOrder(userId, orderId = orderId, payType = payType)

    }

    //支付宝支付信息返回
    override fun resultPayAliInfo(result: String) {
        showWarningMessage("正在调起支付宝")
        pay(result)
    }

    //微信支付信息返回
    override fun resultPayWechatInfo(info: Map<String, String>) {
        showWarningMessage("正在调起微信")
        weChatPay(info)
    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        sweetDialog?.dismissWithAnimation()
    }

    //调取支付宝支付
    private fun pay(payInfo: String) {
        // Any exception from registering the callback or launching Alipay becomes a toast instead
        // of a crash.
        try {
            //支付宝支付
            PayModule.setPayAliCallbackListener(
                this@CoursePayActivity,
                PayAliResultListener(this@CoursePayActivity)
            ).payFormAli(this, payInfo)
        } catch (e: Exception) {
            toast("调起支付宝失败，请检查是否有支付宝客户端")
        }
    }

    //调取微信支付
    private fun weChatPay(info: Map<String, String>) {
        try {
            //微信支付在这里实现
            PayModule.setPayWeChatCallbackListener(
                this@CoursePayActivity,
                WeChatPayResultListener(this@CoursePayActivity)
            ).payForWeChat(this, info, "YOUR_WECHAT_APP_ID")
        } catch (e: Exception) {
            toast("调起微信失败，请检查是否有微信客户端")
        }
    }

    //显示支付结果
    fun showPayResult(isSuccess: Boolean) {
        payResult = isSuccess
        // Marks the outcome with a toast; changeViewState then updates the title and button from
        // payResult.
        toast(if (isSuccess) getString(R.string.payment_successful) else getString(R.string.payment_failed))
        changeViewState()
    }

    private fun handleIntentData() {
        orderId = intent.getLongExtra(ORDER_ID, -1L)
        payType = intent.getStringExtra(PAY_TYPE) ?: ""
        orderMoney = intent.getDoubleExtra(ORDER_MONEY, 0.0)
        totalMoney = intent.getDoubleExtra(ORDER_TOTAL_MONEY, 0.0)
        orderNo = intent.getStringExtra(ORDER_NO)

        // An id of 0 or less (including the -1 default) or an empty pay type means the extras are
        // unusable, so the activity toasts, finishes and returns before filling any view.
        if(orderId <= 0L || payType.isNullOrEmpty()){
            toast("订单号异常，不能进行支付")
            finish()
            return
        }
        viewOrderNo.text = orderNo
        // Uses Double's default string, so 100.0 shows as ￥100.0, unlike the two-decimal text in
        // handleAccountData.
        viewOrderTotalPrice.text = "￥$totalMoney"
        viewPayPrice.text = "￥$orderMoney"
    }

    private fun handleAccountData() {
        // The balance passes through its Double string into a BigDecimal rounded HALF_UP to two
        // places, so 12.345 shows as 12.35; a null anywhere in the safe-call chain shows as ￥null.
        viewAccountMoney.text =
            "￥${account?.userAccount?.balance?.toString()?.toBigDecimal()?.setScale(
                2,
                RoundingMode.HALF_UP
            )?.toPlainString()}"

        // Amount still due after the balance: zero when the balance covers the amount to pay
        // (orderMoney, after the coupon), otherwise that amount minus balance. E.g. balance 30.0,
        // orderMoney 100.0 gives abs(-70.0) = 70.00. Rounded to 2 places with HALF_UP via the
        // Double's string form.
        val money:BigDecimal = abs(if(account!!.userAccount.balance - orderMoney>=0){
            0.toDouble()
        }else{
            account!!.userAccount.balance - orderMoney
        }).toString().toBigDecimal().setScale(2, RoundingMode.HALF_UP)
        // Overwrites the pay price set from the intent in handleIntentData with what the balance
        // leaves to pay.
        viewPayPrice.text =
            "￥${money.toPlainString()}"
    }

    private fun changeViewState() {
        // Both labels depend only on payResult.
        viewTitle.text = if (payResult) "支付成功" else "支付失败"
        viewBtnPay.text = if (payResult) "完成" else "立即支付"
    }

    private fun initListener() {
        viewBtnPay.setOnClickListener(PayButtonListener(this@CoursePayActivity))
    }
}
