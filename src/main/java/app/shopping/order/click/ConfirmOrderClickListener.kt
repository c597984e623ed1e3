/*
 * Opens the matching detail screen when a confirm-order row is tapped. The row is cast to
 * ConfirmOrder, and its goodsType picks an ARouter path. The item's id is passed under a key that
 * differs per route.
 */
package app.shopping.order.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.entity.ConfirmOrder

/**
 * 确认订单-条目的点击事件
 */
object ConfirmOrderClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        // The cast throws ClassCastException if the adapter holds anything other than a
        // ConfirmOrder at this position.
        val item = (adapter.getItem(position) as ConfirmOrder)
        // A goodsType outside the four listed values, including null, matches no branch, so the
        // click does nothing.
        when (item.goodsType) {
            "BOUTIQUEEXAM" -> ARouter.getInstance().build("/exam/paper/detail")
                .withLong("paperId", item.id).navigation()
            "LIVE" -> ARouter.getInstance().build("/live/detail")
                .withLong("courseId", item.id).navigation()
            "COURSE" -> ARouter.getInstance().build("/video/detail")
                .withLong("courseId", item.id).navigation()
            "MOCKEXAM" -> ARouter.getInstance().build("/exam/online/mock/index")
                .withLong("mockId", item.id).navigation()

        }
    }
}
