/*
 * Moves the activity's ViewPager to the selected tab's page; reselecting a tab does nothing.
 */
package practicing.mvp

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.practicing.PracticingActivity

class PracticingTabListener(private val activity: PracticingActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // The page is set only when it differs from the current one.
        if (activity.findViewById<ViewPager>(R.id.viewPager).currentItem != position) {
            activity.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }
    }

    override fun onTabReselect(position: Int) {

    }

}
