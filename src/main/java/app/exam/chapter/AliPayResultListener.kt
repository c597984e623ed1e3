/*
 * Receives Alipay result codes and acts on the chapter list fragment: one code reloads its data,
 * two show a toast and close its dialog, and one only closes the dialog.
 */
package app.exam.chapter

import cn.torlaro.common_pay.core.PayAliPayListener
import cn.torlaro.module_arch.extend.toast

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class AliPayResultListener(
    val fragment: ExamChapterListFrag
) : PayAliPayListener {

    override fun onPayAliResult(resultCode: Int, message: String) {
        // Codes outside these four do nothing, so any open dialog stays on screen.
        when (resultCode) {
            9000 -> fragment.initData()
            6001 -> {
                fragment.context?.toast("支付取消了")
                fragment.sweetDialog?.dismissWithAnimation()
            }
            4 -> {
                fragment.context?.toast("支付错误了")
                fragment.sweetDialog?.dismissWithAnimation()
            }
            2 -> fragment.sweetDialog?.dismissWithAnimation()
        }
    }
}
