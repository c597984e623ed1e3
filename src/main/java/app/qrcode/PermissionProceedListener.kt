/*
 * Proceed button: dismisses the dialog, then lets the pending permission request go ahead.
 */
package app.qrcode

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

class PermissionProceedListener(val callback: PermissionRequest) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        callback.proceed()
    }

}
