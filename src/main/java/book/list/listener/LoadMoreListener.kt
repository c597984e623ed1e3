/*
 * Forwards each load-more request from the list adapter to loadMore on the activity's view model.
 */
package book.list.listener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.book.ui.list.BookListAct

class LoadMoreListener(val activity: BookListAct) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
