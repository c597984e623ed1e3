/*
 * Handles error messages for the analysis detail screen by stopping the refresh spinner and
 * handing the text to the activity's showErrorMessage.
 */
package exam.paper.analysis

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisDetailAct

class PaperAnalysisDetailErrorObserver(private val activity: PaperAnalysisDetailAct) : Observer<String> {

    override fun onChanged(result: String) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        activity.showErrorMessage(result)
    }
}
