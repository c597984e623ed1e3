/*
 * Maps a WeChat Pay result to feedback in the course payment activity, dismissing its dialog
 * first.
 */
package app.order.pay.mvp

import cn.torlaro.common_pay.core.PayWeChatListener
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.tencent.mm.opensdk.modelbase.BaseResp

class WeChatPayResultListener(private val activity: CoursePayActivity) : PayWeChatListener {
    override fun onWeChatPayResult(tag: Any, result: Int, resp: BaseResp?) {
        activity.sweetDialog?.dismissWithAnimation()
        when (result) {
            5 -> {
                // For result 5, resp must be non-null or this throws; errCode -2 toasts, 0 shows
                // success and any other code shows failure.
                val resultCode: Int = resp!!.errCode
                when (resultCode) {
                    -2 -> activity.toast("取消支付了")
                    else -> activity.showPayResult(resultCode == 0)
                }

            }
            4 -> activity.toast("调起微信支付出现错误")
            1 -> activity.toast("支付参数有误")
        }
    }
}
