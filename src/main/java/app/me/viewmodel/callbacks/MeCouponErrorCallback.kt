/*
 * Coupon request error callback that ignores the code and message and resets resultCoupon to 0.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel

/**
 * Me页面-错误回调
 */
class MeCouponErrorCallback(private val viewModel: MeViewModel) : (String, String) -> Unit{
    override fun invoke(code: String, message: String) {
        viewModel.resultCoupon.value = 0
    }
}
