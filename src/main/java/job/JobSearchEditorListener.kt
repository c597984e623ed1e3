/*
 * Editor listener for the job search box that reloads the job screen when the keyboard's search
 * key is pressed.
 */
package job

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zallerel.hdf.service.ui.job.JobActivity

class JobSearchEditorListener(val activity: JobActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action reloads and consumes the event; returning false leaves other
        // actions to their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.initData()
            return true
        }
        return false
    }
}
