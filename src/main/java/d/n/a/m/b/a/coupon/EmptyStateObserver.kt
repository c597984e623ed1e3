/*
 * Empties the coupon list on each observed message and passes true and that message to the
 * dialog's empty view.
 */
package d.n.a.m.b.a.coupon

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog

class EmptyStateObserver(val dialog: CouponListBottomSheetDialog) :Observer<String>{
    override fun onChanged(s: String) {
        dialog.adapter.setNewData(arrayListOf())
        dialog.emptyView.apply {
            visibility(true,s)
        }
    }

}
