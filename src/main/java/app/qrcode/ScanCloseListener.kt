/*
 * Dialog button that dismisses the dialog and then finishes the scan activity.
 */
package app.qrcode

import android.content.DialogInterface
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct

class ScanCloseListener(val activity: QRCodeScanAct) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, but: Int) {
        di.dismiss()
        activity.finish()
    }
}
