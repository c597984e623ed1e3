/*
 * Supplies CouponFrag's view model by calling the fragment's createViewModel with
 * CouponViewModel's class each time it is invoked.
 */
package app.coupon.listener

import com.zallerel.hdf.shopping.ui.coupon.CouponFrag
import com.zallerel.hdf.shopping.viewmodel.CouponViewModel

class CouponFragViewModelInitializer(val fragment: CouponFrag): () -> CouponViewModel {
    override fun invoke(): CouponViewModel {
        return fragment.createViewModel(CouponViewModel::class.java)
    }
}
