/*
 * Handles a failed coupon load in the selection dialog by stopping the refresh spinner, toasting
 * the message and passing it to the empty view.
 */
package d.n.a.m.b.a.coupon

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog
import com.zallerel.module_public.entity.LoadErrorEvent

class LoadErrorObserver(val dialog:CouponSelectBottomSheetDialog):Observer<LoadErrorEvent> {
    override fun onChanged(loadErrorEvent: LoadErrorEvent) {
        dialog.requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        // A null message becomes an empty string; with no context the toast is skipped.
        dialog.context?.toast(loadErrorEvent.errorMessage ?: "")
        dialog.emptyView?.visibility(true, loadErrorEvent.errorMessage ?: "")
    }
}
