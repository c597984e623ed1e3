/*
 * Dialog button that dismisses the dialog, opens this app's details page in system settings, then
 * finishes the scan activity.
 */
package app.qrcode

import android.content.DialogInterface
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct
import com.blankj.utilcode.util.AppUtils

class ExitConfirmListener(val activity: QRCodeScanAct) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, but: Int) {
        di.dismiss()
        AppUtils.launchAppDetailsSettings()
        activity.finish()
    }
}
