/*
 * Keeps the ViewPager in step with the tab layout when a tab is chosen.
 */
package app.school.view

import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.study.StudyActivity

/**两侧tab切换*/
class TabSelectListener(val activity: StudyActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // The page is changed only when it differs, which avoids setting the same item again.
        if(activity.findViewById<ViewPager>(R.id.viewPager).currentItem!=position){
            activity.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = position
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselect(position: Int) {

    }
}
