/*
 * Deny button: dismisses the dialog, cancels the pending permission request, then finishes the
 * scan activity.
 */
package app.qrcode

import android.content.DialogInterface
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct
import permissions.dispatcher.PermissionRequest

class PermissionDenyListener(val activity: QRCodeScanAct, val callback: PermissionRequest) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        callback.cancel()
        activity.finish()
    }
}
