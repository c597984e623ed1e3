/*
 * Hands the home list's load-more request straight to the activity view model's loadMore.
 */
package exam.paper.index

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct

/**
 * 题库首页recyclerview 加载更多回调
 */
class PaperIndexLoadMoreListener(private val activity: PaperIndexAct) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
