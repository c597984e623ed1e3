/*
 * Dialog click handler that closes the dialog and then passes a new empty list to the activity's
 * setImgData, whatever button was pressed.
 */
package feedback.image

import android.content.DialogInterface
import com.zallerel.hdf.me.ui.feedback.FeedbackAct

/**
 * Dismisses the dialog and clears the selected images
 */
internal class ClearImagesDialogListener(
        private val activity: FeedbackAct)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.setImgData(mutableListOf())
    }
}
