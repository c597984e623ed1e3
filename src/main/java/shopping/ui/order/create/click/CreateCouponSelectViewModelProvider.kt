/*
 * Factory function that returns a CouponSelectViewModel by passing its class to the activity's
 * setViewModel each time it is invoked.
 */
package shopping.ui.order.create.click

import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.shopping.viewmodel.CouponSelectViewModel

class CreateCouponSelectViewModelProvider(val activity: OrderCreateAct) : () -> CouponSelectViewModel {
    override fun invoke(): CouponSelectViewModel {
        return activity.setViewModel(CouponSelectViewModel::class.java)
    }
}
