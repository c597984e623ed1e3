/*
 * Listeners are kept per owner, one Alipay and one WeChat listener each, and a second registration
 * for the same owner replaces the first. Pay calls return nothing and post their result. The
 * dispatch methods then hand that result to every registered listener, not only the payer's.
 * Nothing synchronizes the maps; the posted dispatches run on the main looper.
 */
package cn.torlaro.common_pay.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp

/**
 * Keeps the payment result listeners per owner (a screen) and stands in for the Alipay and WeChat
 * payment apps, which are outside this build: payFormAli / payForWeChat answer, on the main thread,
 * to every registered listener that the order was not paid (Alipay 4, which the app's listeners
 * take for a failed payment; WeChat response with ERR_COMM), unless [paid] is set, which only a
 * test does. Other results reach the listeners through dispatchAliPayResult /
 * dispatchWeChatPayResult.
 */
object PayModule {

    /** What the stand-in answers: false (not paid) unless a test sets it. */
    @JvmStatic
    var paid = false

    /**
     * Insertion order sets call order, and a re-registered owner keeps its place. Keys are
     * compared with equals, so removal needs an equal owner object.
     */
    private val aliListeners = LinkedHashMap<Any, PayAliPayListener>()
    private val weChatListeners = LinkedHashMap<Any, PayWeChatListener>()

    @JvmStatic
    fun setPayAliCallbackListener(owner: Any, listener: PayAliPayListener): PayModule {
        aliListeners[owner] = listener
        return this
    }

    @JvmStatic
    fun setPayWeChatCallbackListener(owner: Any, listener: PayWeChatListener): PayModule {
        weChatListeners[owner] = listener
        return this
    }

    /** Pays the Alipay order [orderInfo]: the stand-in answers 9000 when [paid], else 4 (not paid). */
    fun payFormAli(activity: Activity, orderInfo: String) {
        // Because the result is posted, it arrives after this returns even on the main thread. A
        // listener registered right after paying still gets it.
        Handler(Looper.getMainLooper()).post {
            dispatchAliPayResult(if (paid) 9000 else 4, if (paid) "支付成功" else "订单支付失败")
        }
    }

    /** Pays the WeChat order [info]: the stand-in answers a response (5) with errCode 0 when [paid], else ERR_COMM. */
    fun payForWeChat(activity: Activity, info: Map<String, String>, appId: String) {
        val resp = PayResp().apply {
            prepayId = info["prepayid"]
            errCode = if (paid) BaseResp.ErrCode.ERR_OK else BaseResp.ErrCode.ERR_COMM
        }
        // Listeners receive appId as the tag.
        Handler(Looper.getMainLooper()).post { dispatchWeChatPayResult(appId, 5, resp) }
    }

    @JvmStatic
    fun removeAliCallback(owner: Any) {
        aliListeners.remove(owner)
    }

    @JvmStatic
    fun removeWeChatCallback(owner: Any) {
        weChatListeners.remove(owner)
    }

    /** Hands an Alipay result to every registered listener. */
    @JvmStatic
    fun dispatchAliPayResult(code: Int, message: String?) {
        // Iterates a copy, so a listener may remove itself or register another during the call. A
        // listener added then is not called this time.
        aliListeners.values.toList().forEach { it.onPayAliResult(code, message) }
    }

    /** Hands a WeChat result to every registered listener. */
    @JvmStatic
    fun dispatchWeChatPayResult(tag: Any, code: Int, resp: BaseResp?) {
        weChatListeners.values.toList().forEach { it.onWeChatPayResult(tag, code, resp) }
    }
}
