/*
 * Supplies CouponSelectAct's view model by passing CouponSelectViewModel's class to the activity's
 * setViewModel each time it is invoked.
 */
package app.coupon.listener

import com.zallerel.hdf.shopping.ui.coupon.CouponSelectAct
import com.zallerel.hdf.shopping.viewmodel.CouponSelectViewModel

class CouponSelectViewModelInitializer(val activity: CouponSelectAct): () -> CouponSelectViewModel {
    override fun invoke(): CouponSelectViewModel {
        return activity.setViewModel(CouponSelectViewModel::class.java)
    }
}
