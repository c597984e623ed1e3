/*
 * Shows a message-screen load error as a toast, then ends the matching loading state: the refresh
 * spinner for a first load, or the adapter's load-more failure state for a paging request.
 */
package app.home.message

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.message.MessageAct
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 加载错误，监听
 */
class LoadErrorObserver<T>(val activity: MessageAct) : Observer<LoadErrorEvent> {
    override fun onChanged(t: LoadErrorEvent) {
        activity.toast(t.errorMessage ?: "")
        if (!t.isLoadMore) {
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        } else {
            activity.adapter?.loadMoreFail()
        }
    }

}
