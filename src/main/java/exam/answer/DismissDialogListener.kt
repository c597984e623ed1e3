/*
 * Shared stateless listener that only dismisses the dialog it is given.
 */
package exam.answer

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

/**
 * 确认弹窗-仅关闭
 */
object DismissDialogListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(p0: SweetAlertDialog) {
        p0.dismiss()
    }
}
