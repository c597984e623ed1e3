/*
 * Hands a newly loaded coupon list to CouponSelectAct's adapter, then stops the swipe-refresh
 * spinner.
 */
package app.coupon.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.CouponSelectAct

class CouponSelectListObserver<T>(val activity: CouponSelectAct): Observer<List<Coupon>> {
    override fun onChanged(list: List<Coupon>?) {
        // If the adapter is null the list is dropped, but the spinner is still turned off.
        activity.adapter?.setNewData(list)
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
    }
}
