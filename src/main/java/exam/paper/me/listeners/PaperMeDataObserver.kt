/*
 * Applies a page of papers to the list: it stops the refresh spinner, clears the list on a fresh
 * load or appends on load-more, then closes the load-more state, and marks the end when the event
 * says loading has ended.
 */
package exam.paper.me.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct
import com.zallerel.module_public.entity.LoadDataEvent

class PaperMeDataObserver(private val activity: PaperMeAct): Observer<LoadDataEvent<List<ExamPaper>>> {
    override fun onChanged(dataEvent: LoadDataEvent<List<ExamPaper>>){
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        if (!dataEvent.isLoadMore) {
            activity.adapter.setNewData(mutableListOf())
        }
        activity.adapter.addData(dataEvent.data)
        activity.adapter.loadMoreComplete()
        if (dataEvent.isLoadEnd) {
            activity.adapter.loadMoreEnd()
        }
    }
}
