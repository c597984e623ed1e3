/*
 * Pay result listener that sets the detail activity's isRefresh flag only when resultStatus equals
 * 9000. Any other status, and the message, are ignored.
 */
package app.book.detail.handlers

import cn.torlaro.common_pay.core.PayAliPayListener
import com.zallerel.hdf.book.ui.detail.BookDetailAct

/**
 * 获取支付宝管理器支付结果
 */
class AliPayResultListener(private val activity: BookDetailAct) :
    PayAliPayListener {

    override fun onPayAliResult(resultStatus: Int, msg: String?) {
        if (resultStatus == 9000) {
            activity.isRefresh = true
        }
    }

}
