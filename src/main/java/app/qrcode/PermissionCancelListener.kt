/*
 * When the dialog is cancelled, for example by Back, cancels the pending permission request and
 * then closes the scan activity.
 */
package app.qrcode

import android.content.DialogInterface
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct
import permissions.dispatcher.PermissionRequest

class PermissionCancelListener(val activity: QRCodeScanAct, val callback: PermissionRequest) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        callback.cancel()
        activity.finish()
    }
}
