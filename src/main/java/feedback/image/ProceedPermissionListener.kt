/*
 * Dialog click handler that closes the dialog first and then lets the pending permission request
 * proceed, whichever button fired it.
 */
package feedback.image

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

internal class ProceedPermissionListener(
        private val dialogCall: PermissionRequest)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        dialogCall.proceed()
    }
}
