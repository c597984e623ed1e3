/*
 * Pay result listener that sets the detail activity's isRefresh flag only when the response
 * errCode is 0. A null response or any other code is ignored.
 */
package app.book.detail.handlers

import cn.torlaro.common_pay.core.PayWeChatListener
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 获取微信支付结果
 */
class WeChatPayResultListener constructor(private val activity: BookDetailAct) :
    PayWeChatListener {

    override fun onWeChatPayResult(requestCode: Any, type: Int, baseResp: BaseResp?) {
        if (baseResp?.errCode == 0) {
            activity.isRefresh = true
        }
    }
}
