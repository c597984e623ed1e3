/*
 * Turns the refresh spinner on before asking the dialog to refresh; in this package,
 * CouponLoadedObserver and LoadErrorObserver are the code that turns it off again.
 */
package d.n.a.m.b.a.coupon

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog

class RefreshCouponsAction(val dialog:CouponSelectBottomSheetDialog) : ()->Unit {
    override fun invoke() {
        val mSwipeRefreshLayout:SwipeRefreshLayout = dialog.requireView().findViewById(R.id.viewSwipeLayout)
        mSwipeRefreshLayout.isRefreshing = true
        dialog.onRefresh()
    }

}
