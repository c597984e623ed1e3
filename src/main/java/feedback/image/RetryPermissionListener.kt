/*
 * Dialog click handler that, after dismissing, runs selectImageWithPermissionCheck again, so the
 * picker opens if access is granted or the rationale or request flow starts over.
 */
package feedback.image

import android.content.DialogInterface
import com.zallerel.hdf.me.ui.feedback.FeedbackAct

/**
 * Dismisses the dialog and re-runs the permission check.
 */
internal class RetryPermissionListener(
        private val activity: FeedbackAct
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.selectImageWithPermissionCheck()
    }
}
