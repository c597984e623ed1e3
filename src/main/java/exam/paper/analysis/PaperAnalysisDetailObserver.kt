/*
 * Delivers loaded analysis detail to its screen: each emission stops the refresh spinner, then
 * passes the data to the activity's handleData to render.
 */
package exam.paper.analysis

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnalysisDetail
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisDetailAct

/**
 * 做题分析页面
 */
class PaperAnalysisDetailObserver(private val activity: PaperAnalysisDetailAct) : Observer<AnalysisDetail> {

    override fun onChanged(data: AnalysisDetail) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        activity.handleData(data)
    }
}
