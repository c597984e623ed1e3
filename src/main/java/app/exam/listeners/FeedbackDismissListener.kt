/*
 * Closes the feedback dialog on click without reading the input or calling any callback.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.FeedbackDialog

class FeedbackDismissListener constructor(private val dialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
