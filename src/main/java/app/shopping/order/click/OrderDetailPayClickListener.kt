/*
 * Handles the pay button on the order detail screen, and acts only when the activity holds loaded
 * detail data and the order state is INIT. If the first detail entry has dataType EXAM, the order
 * goes straight to CoursePayActivity with its id, pay type, prices and number. Any other INIT
 * order is routed to the recreate-order screen using the activity's orderId.
 */
package app.shopping.order.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity

/**
 * 订单详情-去购买
 */
class OrderDetailPayClickListener(private val activity: OrderDetailAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            // If orderDetail is null because no data has loaded yet, the click is ignored.
            orderDetail?.let {

                // 可用数据判断
                if (it.order.orderState == "INIT") {
                    // The null-or-empty check guards first(), which throws on an empty list.
                    if (!orderDetail?.detailsList.isNullOrEmpty() && orderDetail?.detailsList!!.isNotEmpty() && orderDetail?.detailsList?.first()?.dataType == "EXAM"
                    ) {
                        CoursePayActivity.start(
                            this,
                            orderDetail!!.order.orderId,
                            orderDetail!!.order.payType,
                            orderDetail!!.order.sumPrice,
                            orderDetail!!.order.realPrice,
                            orderDetail!!.order.orderNo
                        )
                    } else
                        ARouter.getInstance().build("/shopping/order/recreate")
                            .withLong("orderId", orderId).navigation()
                }
            }
        }
    }
}
