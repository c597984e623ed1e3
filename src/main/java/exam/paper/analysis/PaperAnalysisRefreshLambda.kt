/*
 * Refresh action for the analysis list: it triggers the activity's reload, then turns the spinner
 * on until an observer turns it off.
 */
package exam.paper.analysis

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct

/**
 * 刷新处理任务
 */
class PaperAnalysisRefreshLambda(private val activity: PaperAnalysisAct) : () -> Unit {

    override fun invoke() {
        activity.onRefresh()
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = true
    }
}
