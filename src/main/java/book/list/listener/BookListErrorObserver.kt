/*
 * Ends the loading indicator that a failed list load started, which is the footer for load-more
 * and the swipe spinner otherwise, then shows the error as a toast.
 */
package book.list.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.book.R
import com.zallerel.hdf.book.ui.list.BookListAct
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 图书列表数据加载异常监听器
 */
class BookListErrorObserver(val activity: BookListAct) : Observer<LoadErrorEvent> {
    override fun onChanged(event: LoadErrorEvent) {
        if (event.isLoadMore) {
            //加载失败
            activity.adapter?.loadMoreFail()
        } else {
            //关闭刷新
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        }
        // A null message toasts an empty string.
        activity.toast(event.errorMessage ?: "")
    }
}
