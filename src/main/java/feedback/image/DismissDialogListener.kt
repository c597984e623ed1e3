package feedback.image

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils

/**
 * Dismisses the dialog, then opens the app's page in the system settings
 */
internal object DismissDialogListener : DialogInterface.OnClickListener {
    /**
     * Dismisses first, so the dialog is closed before the settings page opens.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        PermissionUtils.launchAppDetailsSettings()
    }
}
