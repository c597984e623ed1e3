/*
 * On whichever button it is attached to, cancels the wrapped permission request before dismissing
 * the dialog.
 */
package app.me.profile

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

/**
 * 权限取消点击监听器
 */
class PermissionCancelListener(private val request: PermissionRequest) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        request.cancel()
        dialog.dismiss()
    }
}
