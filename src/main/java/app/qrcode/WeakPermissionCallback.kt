/*
 * PermissionRequest handed to the rationale dialog: proceed re-issues the permission request, and
 * cancel shows the denied dialog.
 */
package app.qrcode

import androidx.core.app.ActivityCompat
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

class WeakPermissionCallback(target: QRCodeScanAct) : PermissionRequest {
    /**
     * Weak so it does not retain the activity; each call does nothing once it is collected.
     */
    val weakTarget = WeakReference<QRCodeScanAct>(target)

    override fun cancel() {
        weakTarget.get()?.showPermissionDenied()
    }

    override fun proceed() {
        weakTarget.get()?.apply {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 0)
        }
    }
}
