/*
 * Ignores which view was clicked and always asks CouponListFrag to show its coupon dialog.
 */
package app.coupon.listener

import android.view.View
import com.zallerel.hdf.shopping.ui.coupon.CouponListFrag

class CouponListFragClickListener(val fragment: CouponListFrag): View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.showCouponDialog()
    }
}
