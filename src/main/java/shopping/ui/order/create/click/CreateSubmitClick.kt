/*
 * Calls selectCoupon only when the activity's coupon list is non-empty; with no coupons the click
 * does nothing.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateSubmitClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.couponList.isEmpty()) {
            return
        }
        activity.selectCoupon()
    }
}
