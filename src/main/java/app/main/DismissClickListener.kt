/*
 * Shared stateless dialog click listener that only dismisses the clicked SweetAlertDialog.
 */
package app.main

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

object DismissClickListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        dialog.dismiss()
    }
}
