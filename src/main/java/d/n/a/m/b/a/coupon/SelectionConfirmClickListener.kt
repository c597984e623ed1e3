/*
 * Confirms the choice by invoking the dialog's selection hook with its current selection and then
 * dismissing the dialog.
 */
package d.n.a.m.b.a.coupon

import android.view.View
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog

class SelectionConfirmClickListener(val dialog:CouponSelectBottomSheetDialog):View.OnClickListener {
    override fun onClick(v: View) {
        dialog.invokeSelectionListener()
        dialog.dismiss()
    }

}
