/*
 * When the list reaches its end, the load-more request is passed straight to the activity's view
 * model.
 */
package exam.paper.analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct

/**
 * 数据分析加载更多回调
 */
class PaperAnalysisLoadMoreListener(private val activity: PaperAnalysisAct) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
