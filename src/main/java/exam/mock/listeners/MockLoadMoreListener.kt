/*
 * When the list adapter requests another page, the request is passed unchanged to the view model's
 * loadMore.
 */
package exam.mock.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.mock.MockAct

class MockLoadMoreListener(val activity: MockAct): BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
