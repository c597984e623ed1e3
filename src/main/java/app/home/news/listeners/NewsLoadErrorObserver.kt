/*
 * Ends the matching loading state after a news load fails. A refresh failure only stops the swipe
 * spinner, while a load-more failure marks the adapter's footer as failed.
 */
package app.home.news.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.news.NewsFrag
import com.zallerel.module_public.entity.LoadErrorEvent

class NewsLoadErrorObserver(private val frag: NewsFrag) : Observer<LoadErrorEvent> {
    override fun onChanged(it: LoadErrorEvent?) {
        if (!it!!.isLoadMore) {
            frag.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        } else {
            frag.newsAdapter.loadMoreFail()
        }
    }
}
