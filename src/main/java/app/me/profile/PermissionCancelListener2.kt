/*
 * Deny button for a permission rationale dialog. It cancels the pending PermissionsDispatcher
 * request and then closes the dialog.
 */
package app.me.profile

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

class PermissionCancelListener2(private val request: PermissionRequest):DialogInterface.OnClickListener  {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        request.cancel()
        dialog?.dismiss()
    }
}
