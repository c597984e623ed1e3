/*
 * On a failed home list load, it stops the spinner, flags a failed load-more page, puts the empty
 * view in its error state and shows a toast.
 */
package exam.paper.index

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 题库首页加载失败回调
 */
class PaperIndexLoadErrorObserver(private val activity: PaperIndexAct) : Observer<LoadErrorEvent> {

    override fun onChanged(result: LoadErrorEvent) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        // A failed first load leaves the footer alone; only a failed load-more marks the footer as
        // failed.
        if (result.isLoadMore) {
            activity.adapter.loadMoreFail()
        }
        activity.emptyView?.let {
            it.showState(true, result.errorMessage ?: "")
        }
        activity.toast(result.errorMessage ?: "")
    }
}
