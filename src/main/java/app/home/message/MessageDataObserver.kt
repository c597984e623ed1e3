/*
 * Applies a loaded page of messages to the message screen's list. A first load replaces the data
 * and stops the refresh spinner, while a load-more appends to it, and both finish the load-more
 * state.
 */
package app.home.message

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.MessageDataEntity
import com.zallerel.hdf.home.ui.message.MessageAct
import com.zallerel.module_public.entity.LoadDataEvent

/**
 * 消息数据 监听
 */
class MessageDataObserver<T>(val activity: MessageAct) : Observer<LoadDataEvent<List<MessageDataEntity>>> {
    override fun onChanged(t: LoadDataEvent<List<MessageDataEntity>>) {
        if (!t.isLoadMore) {
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
            activity.adapter?.setNewData(t.data)
            activity.adapter?.loadMoreComplete()
        } else {
            activity.adapter?.addData(t.data)
            activity.adapter?.loadMoreComplete()
        }

        // Checked after either branch, so a final page ends paging whether it came from a refresh
        // or a load-more.
        if (t.isLoadEnd) {
            activity.adapter?.loadMoreEnd()
        }
    }

}
