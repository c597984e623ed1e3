/*
 * Turns a true signal into a page refresh: it reloads through onRefresh and shows the swipe
 * spinner. False is ignored.
 */
package exam.index.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

/**
 * Desc: 刷新页面的监听
 */
class RefreshObserver(private val activity: ExamIndexAct) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            activity.onRefresh()
            // MockLoadedObserver or EmptyMessageObserver turns the spinner off again when data or
            // an error arrives.
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = true
        }
    }
}
