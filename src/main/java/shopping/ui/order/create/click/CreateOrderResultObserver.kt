/*
 * On an order-creation result, opens CoursePayActivity with the result's order id, pay type, sum
 * price, bank amount and order number, then closes the order screen. A null emission throws at the
 * !! operator.
 */
package shopping.ui.order.create.click

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity

class CreateOrderResultObserver(val activity: OrderCreateAct) : Observer<CreateOrderResult> {

    override fun onChanged(it: CreateOrderResult?) {
        it!!.let { createOrderResult ->
            CoursePayActivity.Companion.start(
                activity,
                createOrderResult.orderId,
                createOrderResult.payType,
                createOrderResult.sumPrice,
                createOrderResult.bankAmount,
                createOrderResult.orderNo
            )
            // Finishing after the start call removes the order form from the back stack, so going
            // back does not return to it.
            activity.finish()
        }
    }

}
