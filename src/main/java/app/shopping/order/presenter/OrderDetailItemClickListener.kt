/*
 * Opens OrderDetailAct for a tapped order row and passes along the row's orderId.
 */
package app.shopping.order.presenter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.entity.ShoppingOrderDetail
import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct
import com.zallerel.hdf.shopping.ui.order.me.OrderTypeFragment

class OrderDetailItemClickListener(private val fragment: OrderTypeFragment) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val orderDetail = (adapter.getItem(position) as ShoppingOrderDetail)
        // context!! throws if the fragment is detached when the click arrives. The cast above also
        // throws if the row is not a ShoppingOrderDetail.
        OrderDetailAct.start(fragment.context!!,orderDetail.orderId)
    }
}
