/*
 * Starts a refresh whenever the observed value changes, whatever the Boolean is, null included.
 */
package exam.mock.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.mock.MockAct

class RefreshObserver<T>(val activity: MockAct): Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.onRefresh()
        // Shows the spinner after onRefresh is called; LoadDataObserver and LoadErrorObserver are
        // what turn it off again.
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = true
    }
}
