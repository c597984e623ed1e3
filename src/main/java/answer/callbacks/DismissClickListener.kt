/*
 * Stateless dialog-button handler that only dismisses the dialog it is attached to. As an object,
 * one instance serves every dialog.
 */
package answer.callbacks

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

/**
 * Desc: 取消操作
 */
object DismissClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
    }
}
