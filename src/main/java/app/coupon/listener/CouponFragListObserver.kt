/*
 * Hands each newly loaded coupon list to CouponFrag's adapter, then turns off the swipe-refresh
 * spinner.
 */
package app.coupon.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.CouponFrag

class CouponFragListObserver<T>(val fragment: CouponFrag): Observer<List<Coupon>> {
    override fun onChanged(list: List<Coupon>?) {
        // A null adapter skips the update, but the spinner below is still stopped; a null list is
        // passed on as is.
        fragment.adapter?.setNewData(list)
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
    }
}
