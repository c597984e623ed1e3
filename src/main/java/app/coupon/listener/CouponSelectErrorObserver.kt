/*
 * Reacts to a LoadErrorEvent in CouponSelectAct: it stops the swipe-refresh spinner, toasts the
 * error and shows the empty view with it. A null message is shown as empty text.
 */
package app.coupon.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.coupon.CouponSelectAct
import com.zallerel.module_public.entity.LoadErrorEvent

class CouponSelectErrorObserver<T>(val activity: CouponSelectAct): Observer<LoadErrorEvent> {
    override fun onChanged(event: LoadErrorEvent) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        toast(activity, event.errorMessage?:"")
        activity.emptyView?.show(true, event.errorMessage?:"")
    }
}
