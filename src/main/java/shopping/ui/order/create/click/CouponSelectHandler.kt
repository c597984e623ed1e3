/*
 * Stores the chosen coupon, which may be null, on the order-creation activity and then re-renders
 * it through handleData.
 */
package shopping.ui.order.create.click

import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CouponSelectHandler(val activity: OrderCreateAct) : (Coupon?, Int) -> Unit {
    override fun invoke(coupon: Coupon?, selected: Int) {
        activity.couponEntity = coupon
        activity.handleData()
    }
}
