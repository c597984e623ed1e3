/*
 * Dialog click handler that dismisses the dialog and then hands setImgData a fresh empty list,
 * ignoring which button was clicked.
 */
package feedback.image

import android.content.DialogInterface
import com.zallerel.hdf.me.ui.feedback.FeedbackAct

internal class ClearImagesOnCancelListener(
        private val activity: FeedbackAct) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.setImgData(mutableListOf())
    }
}
