/*
 * Text watcher that refreshes a counter label on each edit of the feedback text, showing the
 * current length out of a fixed 100.
 */
package feedback.image

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.feedback.FeedbackAct

/**
 * Updates the character counter shown beside the feedback text
 */
internal class ContentCounterWatcher(
        private val activity: FeedbackAct)
    : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val numText = activity.findViewById<TextView>(R.id.viewTvContentNum)
        // The length is read from the edit text itself, not from the passed text; for example 42
        // characters show as 42/100, and the 100 is only displayed, not enforced here.
        numText.text = "${activity.findViewById<EditText>(R.id.viewEditFeedbackContent).length()}/100"
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are left empty.
     */
    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
}
