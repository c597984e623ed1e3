/*
 * Reacts to the result code from the payment library's Alipay callback by updating the exam list
 * fragment. Codes 2, 4 and 6001 close the fragment's progress dialog, and 4 and 6001 show a toast
 * before closing it. Code 9000 makes the list's refresh layout reload.
 */
package exam.list.callback

import cn.torlaro.common_pay.core.PayAliPayListener
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AliPayResultListener(private val fragment: ExamListFragment) : PayAliPayListener {
    override fun onPayAliResult(resultCode: Int, result: String?) {
        // Any code not listed here is ignored.
        when(resultCode){
            2 -> {
                fragment.sweetDialog?.dismissWithAnimation()
            }
            4 -> {
                //支付错误
                fragment.context?.toast("支付错误了")
                fragment.sweetDialog?.dismissWithAnimation()
            }
            6001 -> {
                //支付取消
                fragment.context?.toast("支付取消了")
                fragment.sweetDialog?.dismissWithAnimation()
            }
            9000 ->{
                //通知刷新
                fragment.view!!.findViewById<SmartRefreshLayout>(R.id.viewRefreshLayout).autoRefresh()
            }
        }
    }

}
