/*
 * Load-more handler that asks the list screen's view model for the next page, passing the screen's
 * isMe flag.
 */
package exam.index.listener.mocklist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct

class PastMockLoadMoreListener(private val activity: ExamOnlineMockListAct) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore(activity.isMe)
    }

}
