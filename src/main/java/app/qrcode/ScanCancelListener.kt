/*
 * Closes the scan activity when its dialog is cancelled.
 */
package app.qrcode

import android.content.DialogInterface
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct

class ScanCancelListener(val activity: QRCodeScanAct) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        activity.finish()
    }
}
