/*
 * Dialog click handler that cancels the pending permission request, closes the dialog and resets
 * the activity's image data to an empty list.
 */
package feedback.image

import android.content.DialogInterface
import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import permissions.dispatcher.PermissionRequest

internal class CancelPermissionListener(
        private val activity: FeedbackAct,
        private val dialogCall: PermissionRequest)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogCall.cancel()
        dialog.dismiss()
        activity.setImgData(mutableListOf())
    }
}
