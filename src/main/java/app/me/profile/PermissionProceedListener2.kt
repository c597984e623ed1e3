/*
 * Accept button for a permission rationale dialog. It closes the dialog and then lets the pending
 * request go on to the system prompt.
 */
package app.me.profile

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

class PermissionProceedListener2(private val request: PermissionRequest):DialogInterface.OnClickListener  {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        request.proceed()
    }
}
