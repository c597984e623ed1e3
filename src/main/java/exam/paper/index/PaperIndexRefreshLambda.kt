/*
 * Refresh action for the home list: it starts the activity's reload, then turns the spinner on,
 * where it stays until something sets it back.
 */
package exam.paper.index

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct

/**
 * 刷新处理任务
 */
class PaperIndexRefreshLambda(private val activity: PaperIndexAct) : () -> Unit {

    override fun invoke() {
        activity.onRefresh()
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = true
    }
}
