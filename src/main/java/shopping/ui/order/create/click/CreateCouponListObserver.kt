/*
 * Receives the coupon list, replaces the activity's own list only when a confirmed order exists
 * with activityType 0, then preselects the first coupon and re-renders.
 */
package shopping.ui.order.create.click

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateCouponListObserver(val activity: OrderCreateAct) : Observer<List<Coupon>> {
    override fun onChanged(it: List<Coupon>?) {
        activity.confirmOrder?.let { co ->
            if (co.activityType == 0) {
                activity.couponList.clear()
                activity.couponList.addAll(it!!)
            }
        }
        // Runs even when the list was not replaced, so a list kept from earlier still yields a
        // preselection.
        if (activity.couponList.isNotEmpty()) {
            activity.couponEntity = activity.couponList.first()
            activity.handleData()
        }
    }
}
