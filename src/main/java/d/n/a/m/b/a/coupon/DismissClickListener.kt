/*
 * Closes the coupon list dialog when the view it is attached to is clicked.
 */
package d.n.a.m.b.a.coupon

import android.view.View
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog

class DismissClickListener(val dialog:CouponListBottomSheetDialog):View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
