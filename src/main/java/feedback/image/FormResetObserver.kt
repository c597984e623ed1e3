/*
 * Observer that resets the form only when it receives true, clearing the feedback text, the
 * enclosure list and the image data; false does nothing.
 */
package feedback.image

import android.widget.EditText
import androidx.lifecycle.Observer
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.feedback.FeedbackAct

/**
 * Clears the form when the observed flag is true
 */
internal class FormResetObserver(private val activity: FeedbackAct) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            activity.findViewById<EditText>(R.id.viewEditFeedbackContent).setText("")
            activity.enclosureList.clear()
            activity.setImgData(mutableListOf())
        }
    }
}
