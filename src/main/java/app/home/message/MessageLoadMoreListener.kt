/*
 * Forwards each load-more request from the message list adapter to loadMore on the activity's view
 * model.
 */
package app.home.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.home.ui.message.MessageAct

/*消息加载更多监听*/
class MessageLoadMoreListener(val activity: MessageAct) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
