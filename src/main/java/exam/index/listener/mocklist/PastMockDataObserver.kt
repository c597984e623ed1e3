/*
 * Applies each loaded page of past mocks to the list adapter, first stopping the swipe-refresh
 * spinner.
 */
package exam.index.listener.mocklist

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.PastMock
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct
import com.zallerel.module_public.entity.LoadDataEvent

class PastMockDataObserver<T>(private val activity: ExamOnlineMockListAct) : Observer<LoadDataEvent<List<PastMock>>> {
    override fun onChanged(dataEvent: LoadDataEvent<List<PastMock>>) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        // A refresh, not a load-more, clears the list first so the new data replaces rather than
        // extends it.
        if (!dataEvent.isLoadMore)
            activity.adapter.setNewData(arrayListOf())
        activity.adapter.addData(dataEvent.data)
        activity.adapter.loadMoreComplete()
        // On the last page, the end state follows the completed load.
        if (dataEvent.isLoadEnd)
            activity.adapter.loadMoreEnd()
    }

}
