/*
 * Applies a loaded page of news articles to the fragment's adapter. A fresh load replaces the
 * data, while a load-more appends to it.
 */
package app.home.news.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.ui.news.NewsFrag
import com.zallerel.module_public.entity.LoadDataEvent

class NewsDataObserver(private val frag: NewsFrag) : Observer<LoadDataEvent<List<HomeNewsEntity.Article>>> {
    override fun onChanged(it: LoadDataEvent<List<HomeNewsEntity.Article>>?) {
        it!!.apply {
            // Fresh load: stop the swipe spinner, replace all adapter data and reset the load-more
            // footer.
            if (!isLoadMore) {
                frag.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
                frag.newsAdapter.setNewData(data)
                frag.newsAdapter.loadMoreComplete()
            } else {
                // Load-more: append this page to the items already shown.
                frag.newsAdapter.addData(data)
                frag.newsAdapter.loadMoreComplete()
            }

            // Checked after either branch, so the end marker follows the completed state when no
            // more pages remain.
            if (isLoadEnd) {
                frag.newsAdapter.loadMoreEnd()
            }
        }
    }
}
