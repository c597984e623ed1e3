/*
 * Supplies CouponListFrag's view model by passing CouponListViewModel's class to the fragment's
 * createViewModel on every invoke.
 */
package app.coupon.listener

import com.zallerel.hdf.shopping.ui.coupon.CouponListFrag
import com.zallerel.hdf.shopping.viewmodel.CouponListViewModel

class CouponListFragViewModelInitializer(val fragment: CouponListFrag): () -> CouponListViewModel {
    override fun invoke(): CouponListViewModel {
        return fragment.createViewModel(CouponListViewModel::class.java)
    }
}
