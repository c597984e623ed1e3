/*
 * Relays the adapter's request for the next page to the fragment's view model.
 */
package app.home.news.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.home.ui.news.NewsFrag

class NewsLoadMoreListener(private val frag: NewsFrag) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        frag.viewModel.loadMore()
    }
}
