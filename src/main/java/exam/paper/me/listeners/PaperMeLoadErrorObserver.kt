/*
 * Handles a failed list load: it stops the refresh spinner, marks load-more as failed when the
 * error came from paging, then shows the message in the list state view and as a toast.
 */
package exam.paper.me.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct
import com.zallerel.module_public.entity.LoadErrorEvent

class PaperMeLoadErrorObserver(private val activity: PaperMeAct) : Observer<LoadErrorEvent> {
    override fun onChanged(errorEvent: LoadErrorEvent) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        if (errorEvent.isLoadMore) {
            activity.adapter.loadMoreFail()
        }
        // A null message is shown as an empty string, and the state view is skipped when it is
        // absent.
        activity.listStateView?.showMessage(true, errorEvent.errorMessage ?: "")
        activity.toast(errorEvent.errorMessage ?: "")
    }
}
