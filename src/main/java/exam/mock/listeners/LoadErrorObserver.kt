/*
 * Ends whichever loading state failed, so neither the footer nor the refresh spinner stays in
 * progress.
 */
package exam.mock.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.zallerel.module_public.entity.LoadErrorEvent

class LoadErrorObserver<T>(val activity: MockAct): Observer<LoadErrorEvent>{
    override fun onChanged(it: LoadErrorEvent) {
        // A failed load-more marks the footer as failed; any other failure just hides the
        // pull-to-refresh spinner.
        if (it.isLoadMore){
            activity.adapter?.loadMoreFail()
        } else activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
    }
}
