/*
 * Applies newly loaded mock data to the exam index screen. It stops refreshing, hides the empty
 * layout, stores the mock on the activity, then updates the mock section and the list adapter.
 */
package exam.index.listener

import android.view.View.GONE
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

/**
 * Desc: 接收模考数据的监听
 */
class MockLoadedObserver constructor(private val activity: ExamIndexAct) :
    Observer<OnlineMock> {

    override fun onChanged(t: OnlineMock?) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        activity.findViewById<LinearLayout>(R.id.viewEmptyLayout).visibility = GONE
        // Stored first because setMockData and the adapter call read it from the activity. A null
        // mock makes the !! below throw.
        activity.onlineMock = t
        activity.setMockData()
        activity.adapter.setOnlineMockData(activity.onlineMock!!)
    }
}
