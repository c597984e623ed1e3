/*
 * Handles WeChat pay results. The progress dialog is closed first in every state, states 1 and 4
 * show error toasts, and state 5 checks the response code.
 */
package exam.list.callback

import cn.torlaro.common_pay.core.PayWeChatListener
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbase.BaseResp

class WeChatPayResultListener(private val fragment: ExamListFragment) : PayWeChatListener {
    override fun onWeChatPayResult(tag: Any, state: Int, resp: BaseResp?) {
        fragment.sweetDialog?.dismissWithAnimation()
        when(state){
            1 -> fragment.context?.toast("支付参数有误")
            4 -> fragment.context?.toast("调起微信支付出现错误")
            // In state 5, errCode 0 refreshes the list, -2 shows a cancel toast, and other codes
            // do nothing. A null resp throws here.
            5 -> when {
                resp!!.errCode == 0 -> //通知刷新
                    fragment.view!!.findViewById<SmartRefreshLayout>(R.id.viewRefreshLayout).autoRefresh()
                resp.errCode == -2 -> fragment.context?.toast("取消支付了")
                else -> {
                }
            }
        }
    }

}
