/*
 * Refresh action for the analysis detail screen: it asks the activity to reload, then turns the
 * spinner on until an observer clears it.
 */
package exam.paper.analysis

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisDetailAct

/**
 * 刷新处理任务
 */
class PaperAnalysisDetailRefreshLambda(private val activity: PaperAnalysisDetailAct) : () -> Unit {

    override fun invoke() {
        activity.onRefresh()
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = true
    }
}
