/*
 * Every refresh signal, whether true, false or null, reloads coupons for the fragment's current
 * goodsId and goodsType.
 */
package app.coupon.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.ui.coupon.CouponListFrag

class CouponListFragRefreshObserver<T>(val fragment: CouponListFrag): Observer<Boolean> {
    override fun onChanged(refresh: Boolean?) {
        fragment.viewModel.loadCoupons(fragment.goodsId, fragment.goodsType)
    }
}
