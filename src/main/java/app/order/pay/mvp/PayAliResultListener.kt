/*
 * Maps an Alipay result status to feedback in the course payment activity, dismissing its dialog
 * first.
 */
package app.order.pay.mvp

import cn.torlaro.common_pay.core.PayAliPayListener
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity

class PayAliResultListener(private val activity: CoursePayActivity) : PayAliPayListener {
    override fun onPayAliResult(status: Int, message: String?) {
        activity.sweetDialog?.dismissWithAnimation()
        // Status 9000 shows a successful result; 6001 and 4 only toast a message, 2 only
        // dismisses, and any other value shows a failed result.
        when (status) {
            2 -> activity.sweetDialog?.dismissWithAnimation()
            6001 -> {
                activity.toast("支付取消了")
                activity.sweetDialog?.dismissWithAnimation()
            }
            4 -> {
                activity.toast("支付错误了")
                activity.sweetDialog?.dismissWithAnimation()
            }
            9000 -> activity.showPayResult(true)
            else -> activity.showPayResult(false)
        }
    }
}
