/*
 * Handles the two buttons inside an order list row. The state button acts only on INIT orders. An
 * order whose first detail entry has dataType EXAM opens CoursePayActivity with its id, pay type,
 * prices and number. Any other INIT order, including one with no details, goes to the
 * recreate-order route. The cancel button asks the fragment's presenter to cancel the order.
 */
package app.shopping.order.presenter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.ShoppingOrderDetail
import com.zallerel.hdf.shopping.ui.order.me.OrderTypeFragment
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity

class OrderTypeItemClickListener(private val fragment: OrderTypeFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(qadapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        val orderDetail = (qadapter.getItem(position) as ShoppingOrderDetail)

        // 条目按钮操作
        if (view.id == R.id.viewBtnState){

            // The state button does nothing for orders in any state other than INIT.
            when(orderDetail.orderState){
                "INIT" -> {

                    // 跳转不同的购买-页面
                    val type = orderDetail.orderDetailsList?.firstOrNull()?.dataType
                    if (type == "EXAM") {
                        CoursePayActivity.start(
                            fragment.context!!,
                            orderDetail.orderId,
                            orderDetail.payType,
                            orderDetail.sumPrice,
                            orderDetail.realPrice,
                            orderDetail.orderNo
                        )
                    } else
                        ARouter.getInstance().build("/shopping/order/recreate").withLong("orderId", orderDetail.orderId).navigation()

                }
            }
        }

        // 取消按钮
        if (view.id == R.id.viewBtnCancel){
            // If the fragment has no presenter, nothing happens.
            fragment.presenter?.cancelOrder(orderDetail.orderId)
        }
    }
}
