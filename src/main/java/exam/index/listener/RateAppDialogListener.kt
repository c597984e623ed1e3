package exam.index.listener

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.AppUtils

class RateAppDialogListener(private val builder: AlertDialog.Builder) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Dismiss first, then hand this app's package name to AppUtils.launchAppDetailsSettings.
        di.dismiss()
        AppUtils.launchAppDetailsSettings(builder.context.packageName)
    }
}
