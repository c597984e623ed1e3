/*
 * Pull-to-refresh action: it starts the activity's refresh, then turns the swipe layout's spinner
 * on; the data and error observers turn it off again.
 */
package exam.paper.me.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct

class PaperMeRefreshAction(private val activity: PaperMeAct): () -> Unit {
    override fun invoke() {
        activity.onRefresh()
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).apply {
            isRefreshing = true
        }
    }
}
