/*
 * On any button press, dismisses the dialog and then opens the system settings page showing this
 * app's details.
 */
package app.me.profile

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils

object LogoutDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        PermissionUtils.launchAppDetailsSettings()
    }
}
