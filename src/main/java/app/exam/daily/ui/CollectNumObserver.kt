/*
 * Shows the observed collection count in the viewTvCollectNum text of the fragment's layout.
 */
package app.exam.daily.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class CollectNumObserver(private val fragment: DailyAnalysisFrag) : Observer<Int> {
    override fun onChanged(t: Int?) {
        // A null count is shown as 0. Both branches need the fragment's view to exist, or the !!
        // throws.
        if (t != null) {
            fragment.view!!.findViewById<TextView>(R.id.viewTvCollectNum).text = t.toString()
        } else {
            fragment.view!!.findViewById<TextView>(R.id.viewTvCollectNum).text = "0"
        }
    }
}
