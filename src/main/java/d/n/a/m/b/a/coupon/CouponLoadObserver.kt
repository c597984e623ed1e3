/*
 * Reloads coupons for the dialog's goods id and type on every change; the Boolean value itself is
 * ignored.
 */
package d.n.a.m.b.a.coupon

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog

class CouponLoadObserver(val dialog: CouponListBottomSheetDialog):Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        dialog.viewModel.loadCoupons(dialog.goodsId, dialog.goodsType)
    }
}
