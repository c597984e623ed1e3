/*
 * Keeps CouponAct's ViewPager in step with its tab layout. Selecting a tab moves the pager to that
 * page, and reselecting a tab does nothing.
 */
package app.coupon.listener

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.coupon.CouponAct

class CouponTabSelectListener(val activity: CouponAct): OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // The page is set only when it differs from the one already shown.
        if(activity.findViewById<ViewPager>(R.id.viewPager).currentItem != position){
            activity.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }
    }

    override fun onTabReselect(position: Int) {

    }
}
