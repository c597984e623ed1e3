/*
 * Reacts to a LoadErrorEvent for CouponFrag: it stops the swipe-refresh spinner, toasts the error
 * and shows the fragment's empty view with the same message.
 */
package app.coupon.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.coupon.CouponFrag
import com.zallerel.module_public.entity.LoadErrorEvent

class CouponFragErrorObserver<T>(val fragment: CouponFrag): Observer<LoadErrorEvent> {
    override fun onChanged(event: LoadErrorEvent) {
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        // The toast is skipped while the fragment has no context, and a null errorMessage becomes
        // empty text.
        fragment.context?.let { toast(it, event.errorMessage?:"") }
        fragment.emptyView?.show(true, event.errorMessage?:"")
    }
}
