/*
 * A callable that loads coupons for the dialog's current goods id and type.
 */
package d.n.a.m.b.a.coupon

import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog

class LoadCouponsAction(val dialog: CouponListBottomSheetDialog) : ()->Unit {
    override fun invoke() {
        dialog.viewModel.loadCoupons(dialog.goodsId, dialog.goodsType)
    }
}
