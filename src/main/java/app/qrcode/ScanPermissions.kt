/*
 * Gates the QR scanner behind camera and storage-read permissions: scan if both are held, else
 * show a rationale or ask the system, then handle the answer under request code 0.
 */
package app.qrcode

import android.Manifest
import androidx.core.app.ActivityCompat
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct
import permissions.dispatcher.PermissionUtils

val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

fun QRCodeScanAct.startScanViewWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        startScanView()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
        showRationale(WeakPermissionCallback(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 0)
    }
}

fun QRCodeScanAct.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) = when (requestCode) {
    0 ->
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            startScanView()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
            showNeverAskAgent()
        } else {
            showPermissionDenied()
        }
    else -> {
    }
}
