package feedback.image

import android.content.DialogInterface
import com.blankj.utilcode.util.PermissionUtils

/**
 * Dismisses the dialog, then runs the utility call below
 */
internal object DismissDialogListener : DialogInterface.OnClickListener {
    /**
     * Dismisses first, so the dialog is closed before y.b() runs.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        PermissionUtils.launchAppDetailsSettings()
    }
}
