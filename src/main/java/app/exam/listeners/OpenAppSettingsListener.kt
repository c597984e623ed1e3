/*
 * A dialog button handler that first closes the dialog and then opens the system app-details
 * settings screen for the package of the builder's context.
 */
package app.exam.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.AppUtils

class OpenAppSettingsListener constructor(private val builder: AlertDialog.Builder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        AppUtils.launchAppDetailsSettings(builder.context.packageName)
    }

}
