/*
 * On any message, hides CouponListFrag's coupon bar; the message text itself is never read.
 */
package app.coupon.listener

import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.coupon.CouponListFrag

class CouponListFragMessageObserver<T>(val fragment: CouponListFrag): Observer<String> {
    override fun onChanged(message: String) {
        fragment.view!!.findViewById<CardView>(R.id.viewLayoutCouponRoot).visibility = View.GONE
    }
}
