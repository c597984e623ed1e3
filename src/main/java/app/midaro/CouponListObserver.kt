/*
 * Routes a coupon list result. On success the entity, which may be null, goes to couponList. On
 * failure only the message goes to toastMessage, and couponList keeps its value.
 */
package app.midaro

import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.viewmodel.CouponListViewModel
import com.zallerel.module_public.entity.ResultDataBase

class CouponListObserver(private val viewModel: CouponListViewModel) : (ResultDataBase<List<Coupon>>) -> Unit {
    override fun invoke(d: ResultDataBase<List<Coupon>>) {
        if (d.success) {
            viewModel.couponList.value = d.entity
        } else {
            viewModel.toastMessage.value = d.message
        }
    }
}
