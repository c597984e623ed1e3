/*
 * Routes a coupon list result into CouponSelectViewModel. On success the entity is published to
 * couponList. On failure an error event is raised with load-more false, an empty code and the
 * message, where a null message becomes an empty string.
 */
package app.midaro

import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.viewmodel.CouponSelectViewModel
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

class CouponSelectListObserver(private val viewModel: CouponSelectViewModel) : (ResultDataBase<List<Coupon>>) -> Unit {
    override fun invoke(d: ResultDataBase<List<Coupon>>) {

        if (d.success) {
            viewModel.couponList.value = d.entity
        } else {
            viewModel.resultError.value = LoadErrorEvent(false, "", d.message ?: "")
        }
    }
}
