/*
 * Closes the dialog on any button press; the button index is ignored.
 */
package app.me.profile

import android.content.DialogInterface

/**
 * 关闭对话框监听器
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
