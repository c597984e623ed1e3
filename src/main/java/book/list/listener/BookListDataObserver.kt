/*
 * Applies each list load result to the activity's adapter: it replaces the rows on a first load or
 * refresh, appends them on load-more, and then marks the end of paging when the event says so.
 */
package book.list.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.book.R
import com.zallerel.hdf.book.entity.GoodsBookEntity
import com.zallerel.hdf.book.ui.list.BookListAct
import com.zallerel.module_public.entity.LoadDataEvent

/**
 * 图书列表数据监听器
 */
class BookListDataObserver(val activity: BookListAct) :
    Observer<LoadDataEvent<List<GoodsBookEntity>>> {
    override fun onChanged(event: LoadDataEvent<List<GoodsBookEntity>>) {
        // Only a non-load-more event stops the swipe spinner, because load-more progress is shown
        // in the adapter's footer instead.
        if (!event.isLoadMore) {
            //首次加载数据
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
            //刷新数据
            activity.adapter?.setNewData(event.data)
        } else {
            //添加数据
            activity.adapter?.addData(event.data)
            //加载更多成功
            activity.adapter?.loadMoreComplete()
        }
        //是否已加载至最后一页，true则显示没有更多
        if (event.isLoadEnd) {
            activity.adapter?.loadMoreEnd()
        }
    }
}
