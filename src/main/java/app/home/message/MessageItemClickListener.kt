/*
 * Handles taps in the message centre list. An unread message is first marked read through the view
 * model, then the row's view type picks where to go. Types 4, 3/5 and 6/7 navigate using the order
 * push or website image payload, and type 12 hands the image entry to BannerUtils. Other types
 * only get the read mark.
 */
package app.home.message

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.entity.MessageDataEntity
import com.zallerel.hdf.home.ui.message.MessageAct
import com.zallerel.module_public.utils.BannerUtils

/*消息中心 消息列表 点击监听*/
class MessageItemClickListener(val activity: MessageAct) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.getItem(position) as MessageDataEntity
        // Only the exact value "N" triggers the call; the position is passed along with the id.
        if (item.isRead == "N") {
            activity.viewModel.markAsRead(position, item.id)
        }
        when (adapter!!.getItemViewType(position)) {
            4 -> {
                item.orderDetailsPush?.let {
                    // Course and package pushes open video detail and live pushes open live
                    // detail; any other courseType does nothing.
                    if (it.courseType == "COURSE" || it.courseType == "PACKAGE") {
                        ARouter.getInstance()
                            .build("/video/detail")
                            .withLong("courseId", item.orderDetailsPush!!.dataId)
                            .navigation()
                    }
                    if (it.courseType == "LIVE") {
                        ARouter.getInstance().build("/live/detail").withLong("courseId", item.orderDetailsPush!!.dataId).navigation()
                    }
                }
            }
            3, 5 -> item.orderDetailsPush?.run {
                ARouter.getInstance()
                    .build("/shopping/order/detail")
                    .withLong("orderId", orderId)
                    .navigation()
            }
            6, 7 -> {
                item.appWebsiteImages?.run {
                    // Navigation is skipped when previewUrl is null or empty.
                    if (!this.previewUrl.isNullOrEmpty()) {
                        ARouter.getInstance()
                            .build("/main/web")
                            .withString("url", item.appWebsiteImages?.previewUrl)
                            .navigation()
                    }
                }
            }
            12 ->
                item.appWebsiteImages?.run {
                    BannerUtils.handleBannerAction(this)
                }
        }
    }
}
