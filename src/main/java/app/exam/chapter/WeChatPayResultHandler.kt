/*
 * Handles WeChat pay results: any open sweet dialog is dismissed first, then the result type picks
 * the reaction, and types other than 5, 4 and 1 do nothing more.
 */
package app.exam.chapter

import cn.torlaro.common_pay.core.PayWeChatListener
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.tencent.mm.opensdk.modelbase.BaseResp

class WeChatPayResultHandler(private val fragment: ExamChapterListFrag) : PayWeChatListener {
    override fun onWeChatPayResult(tag: Any, type: Int, response: BaseResp?) {
        fragment.getSweetDialog()?.dismissWithAnimation()
        when (type) {
            // For type 5 the response must be non-null; a user-cancel code shows a toast, code 0
            // reloads data via initData, and any other code does nothing.
            5 -> {
                when (response!!.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        fragment.context?.toast("取消支付了")
                    }
                    0 -> {
                        fragment.initData()
                    }
                }
            }
            4 -> {
                fragment.context?.toast("调起微信支付出现错误")
            }
            1 -> {
                fragment.context?.toast("支付参数有误")
            }
        }
    }


}
