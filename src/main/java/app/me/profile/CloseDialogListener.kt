/*
 * Dismisses the dialog whichever button was pressed, and does nothing else.
 */
package app.me.profile

import android.content.DialogInterface

/**
 * 关闭对话框监听
 */
object CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
