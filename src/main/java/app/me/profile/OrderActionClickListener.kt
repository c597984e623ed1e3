/*
 * Opens the route stored on the tapped order action. The item is looked up by position in the
 * fragment's orderActionAdapter and must exist, or the non-null assertion throws.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.me.ui.main.MainFragNew

/**
 * 订单操作点击监听
 */
class OrderActionClickListener(private val fragment: MainFragNew) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val entity = fragment.orderActionAdapter.getItem(position)!!
        ARouter.getInstance().build(entity.routeUrl).navigation()
    }
}
