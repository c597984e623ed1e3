/*
 * Handles a failed class list load: a failed load-more marks the adapter's footer as failed, and a
 * failed refresh only stops the swipe spinner, keeping the current data.
 */
package movable.classes.callbacks

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.ui.classes.ClassesAct
import com.zallerel.module_public.entity.LoadErrorEvent

class LoadErrorObserver(private val activity: ClassesAct) : Observer<LoadErrorEvent> {

    override fun onChanged(event: LoadErrorEvent) {
        if (event.isLoadMore) {
            activity.adapter?.loadMoreFail()
        } else {
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        }
    }

}
