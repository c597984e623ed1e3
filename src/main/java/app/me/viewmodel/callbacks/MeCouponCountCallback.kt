/*
 * Turns the coupon list response into a count on the view model's resultCoupon.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.entity.MeCoupon
import com.zallerel.hdf.me.viewmodel.MeViewModel
import com.zallerel.module_public.entity.ResultDataBase

/**
 * Me页面-获取优惠券数量回调
 */
class MeCouponCountCallback(private val viewModel: MeViewModel) : (ResultDataBase<List<MeCoupon>>) -> Unit{
    override fun invoke(resultDataBase: ResultDataBase<List<MeCoupon>>) {
        if (resultDataBase.success) {
            // Counts list entries, so three coupons give 3; a null entity gives 0, and a failed
            // response below also publishes 0.
            viewModel.resultCoupon.value = resultDataBase.entity?.size ?: 0
        } else {
            viewModel.resultCoupon.value = 0
        }
    }
}
