/*
 * Each invocation creates a new CouponRepository, passes it to the view model's setRepository and
 * returns that call's result.
 */
package app.midaro

import app.order.CouponRepository
import com.zallerel.hdf.shopping.viewmodel.CouponViewModel

class CouponRepositoryProvider(private val viewModel: CouponViewModel) : () -> CouponRepository {
    override fun invoke(): CouponRepository {
        return viewModel.setRepository(CouponRepository())
    }
}
