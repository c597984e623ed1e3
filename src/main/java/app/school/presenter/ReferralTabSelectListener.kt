/*
 * Keeps the activity's ViewPager in step with the tab strip by moving to the page of the selected
 * tab.
 */
package app.school.presenter

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.quickReferral.QuickReferralActivity

class ReferralTabSelectListener(private val activity: QuickReferralActivity) :
    OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // The page is changed only when it differs from the tab.
        if (activity.findViewById<ViewPager>(R.id.viewPager).currentItem != position) {
            activity.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselect(position: Int) {

    }
}
