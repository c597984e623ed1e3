/*
 * Replaces the whole list in the coupon list dialog's adapter with each newly observed list of
 * coupons.
 */
package d.n.a.m.b.a.coupon

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog

class CouponsObserver(val dialog: CouponListBottomSheetDialog) :Observer<List<Coupon>>{
    override fun onChanged(list: List<Coupon>) {
        dialog.adapter.setNewData(list)
    }

}
