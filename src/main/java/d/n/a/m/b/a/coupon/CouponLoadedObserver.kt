/*
 * Shows a freshly loaded coupon list in the selection dialog and stops its pull-to-refresh
 * spinner.
 */
package d.n.a.m.b.a.coupon

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog

class CouponLoadedObserver(val dialog:CouponSelectBottomSheetDialog): Observer<List<Coupon>> {
    override fun onChanged(list: List<Coupon>) {
        dialog.couponAdapter?.setNewData(list)
        // requireView throws when the dialog has no view, so this must only run while the view
        // exists.
        val mSwipeRefreshLayout:SwipeRefreshLayout = dialog.requireView().findViewById(R.id.viewSwipeLayout)
        mSwipeRefreshLayout.isRefreshing = false
    }
}
