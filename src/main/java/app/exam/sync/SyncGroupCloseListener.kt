/*
 * Click handler that closes the sync banner on the observer's fragment and resets its progress bar
 * to 0 for the next sync.
 */
package app.exam.sync

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zallerel.hdf.exam.R

class SyncGroupCloseListener(private val observer: SyncStateObserver) : View.OnClickListener{
    override fun onClick(v: View?) {
        observer.fragment.view!!.findViewById<LinearLayout>(R.id.groupQuestionSync).visibility= View.GONE
        observer.fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress).progress=0

    }
}
