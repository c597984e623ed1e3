/*
 * Shows a failed load on the analysis list: it stops the spinner, marks a failed load-more,
 * switches the empty view to its error state and toasts the message.
 */
package exam.paper.analysis

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct
import com.zallerel.module_public.entity.LoadErrorEvent

class PaperAnalysisLoadErrorObserver(private val activity: PaperAnalysisAct) : Observer<LoadErrorEvent> {

    override fun onChanged(result: LoadErrorEvent) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        if (result.isLoadMore) {
            activity.adapter.loadMoreFail()
        }
        activity.emptyView?.let {
            // A null error message becomes an empty string for both the empty view and the toast.
            it.showState(true, result.errorMessage ?: "")
        }
        activity.toast(result.errorMessage ?: "")
    }
}
