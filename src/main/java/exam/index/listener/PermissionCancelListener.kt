/*
 * Dialog button handler that dismisses the dialog and then calls cancel on the wrapped permission
 * request.
 */
package exam.index.listener

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

class PermissionCancelListener(private val callback: PermissionRequest) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        callback.cancel()
    }
}
