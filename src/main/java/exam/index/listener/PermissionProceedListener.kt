/*
 * Dialog button handler that dismisses the dialog and then calls proceed on the wrapped permission
 * request.
 */
package exam.index.listener

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

class PermissionProceedListener(private val callback: PermissionRequest) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        callback.proceed()
    }
}
