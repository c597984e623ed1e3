/*
 * Ends the loading state after a failed load. A refresh failure stops the pull-to-refresh spinner,
 * and a load-more failure tells the adapter to show its failed footer.
 */
package movable.grab.callback

import com.zallerel.hdf.movable.ui.main.grab.GrabFrag
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zallerel.hdf.movable.R
import com.zallerel.module_public.entity.LoadErrorEvent

class LoadErrorObserver(
    private val fragment: GrabFrag
) : Observer<LoadErrorEvent> {

    override fun onChanged(it: LoadErrorEvent) {
        if (!it.isLoadMore) {
            // requireView throws if the fragment has no view at this point.
            val viewSwipeLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)
            viewSwipeLayout.isRefreshing = false
        } else {
            fragment.adapter?.loadMoreFail()
        }
    }
}
