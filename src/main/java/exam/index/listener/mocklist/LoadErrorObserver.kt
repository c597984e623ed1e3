/*
 * Handles a list load failure on the mock list screen: stops the swipe-refresh spinner, marks
 * load-more failed only for load-more requests, and toasts the error message.
 */
package exam.index.listener.mocklist

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct
import com.zallerel.module_public.entity.LoadErrorEvent

class LoadErrorObserver<T>(private val activity: ExamOnlineMockListAct): Observer<LoadErrorEvent> {
    override fun onChanged(errorEvent: LoadErrorEvent) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        if (errorEvent.isLoadMore) activity.adapter.loadMoreFail()
        activity.toast(errorEvent.errorMessage ?: "")
    }
}
