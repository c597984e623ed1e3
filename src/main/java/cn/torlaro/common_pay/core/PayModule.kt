package cn.torlaro.common_pay.core

import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Keeps the payment result listeners per owner (a screen). The payment apps are outside this
 * build: a result reaches the listeners only through dispatchAliPayResult /
 * dispatchWeChatPayResult, called by whoever receives it; nothing here reports a payment by itself.
 */
object PayModule {

    private val aliListeners = LinkedHashMap<Any, PayAliPayListener>()
    private val weChatListeners = LinkedHashMap<Any, PayWeChatListener>()

    @JvmStatic
    fun setPayAliCallbackListener(owner: Any, listener: PayAliPayListener) {
        aliListeners[owner] = listener
    }

    @JvmStatic
    fun setPayWeChatCallbackListener(owner: Any, listener: PayWeChatListener) {
        weChatListeners[owner] = listener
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
        aliListeners.values.toList().forEach { it.onPayAliResult(code, message) }
    }

    /** Hands a WeChat result to every registered listener. */
    @JvmStatic
    fun dispatchWeChatPayResult(tag: Any, code: Int, resp: BaseResp?) {
        weChatListeners.values.toList().forEach { it.onWeChatPayResult(tag, code, resp) }
    }
}
