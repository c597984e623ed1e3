/*
 * On whichever button it is attached to, dismisses the dialog first and only then lets the wrapped
 * permission request proceed.
 */
package app.me.profile

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

/**
 * 权限继续点击监听器
 */
class PermissionProceedListener(private val request: PermissionRequest) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        request.proceed()
    }
}
