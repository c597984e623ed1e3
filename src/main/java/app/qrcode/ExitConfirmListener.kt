package app.qrcode

import android.content.DialogInterface
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct
import d.e.a.a.e_2

class ExitConfirmListener(val activity: QRCodeScanAct) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, but: Int) {
        di.dismiss()
        // Dismisses the dialog and calls e_2.d() before closing the scan screen.
        e_2.d()
        activity.finish()
    }
}
