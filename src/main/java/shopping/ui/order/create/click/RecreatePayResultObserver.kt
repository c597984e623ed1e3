/*
 * Hands a re-submitted order's result to CoursePayActivity and then closes this screen. Unlike the
 * create flow, the pay type comes from the on-screen selection rather than from the result.
 */
package shopping.ui.order.create.click

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity

class RecreatePayResultObserver(val activity: OrderRecreateAct) : Observer<CreateOrderResult> {
    override fun onChanged(it: CreateOrderResult?) {
        // A selected Ali view gives "ALIPAY"; any other state, including neither view being
        // selected, gives "WEIXIN".
        it!!.let { createOrderResult ->
            CoursePayActivity.Companion.start(
                activity,
                createOrderResult.orderId,
                if (activity.findViewById<ImageView>(R.id.viewAliSelect).isSelected) "ALIPAY" else "WEIXIN",
                createOrderResult.sumPrice,
                createOrderResult.bankAmount,
                createOrderResult.orderNo
            )
            activity.finish()
        }
    }
}
