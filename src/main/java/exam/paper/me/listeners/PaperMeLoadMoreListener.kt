/*
 * Load-more listener that calls loadMore on the paper list view model.
 */
package exam.paper.me.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct

class PaperMeLoadMoreListener(private val activity: PaperMeAct): BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
