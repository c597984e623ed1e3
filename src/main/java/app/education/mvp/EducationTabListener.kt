/*
 * Switches the activity's ViewPager to whichever tab the tab layout reports as selected.
 */
package app.education.mvp

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.education.EducationActivity

class EducationTabListener(private val activity: EducationActivity): OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        // Assigns only when the pager is on a different page. The pager is looked up by id on each
        // access.
        if (activity.findViewById<ViewPager>(R.id.viewPager).currentItem != position) {
            activity.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }
    }

    override fun onTabReselect(position: Int) {}
}
