/*
 * Keeps the detail screen's ViewPager in step with the tab bar: selecting a tab moves the pager to
 * the same index, and reselecting a tab does nothing.
 */
package movable.classes.callbacks

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class ClassesTabSelectListener(private val activity: ClassesDetailAct) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        val viewPager = activity.findViewById<ViewPager>(R.id.viewPager)
        // The pager is moved only when its page differs; for example, tapping tab 1 while page 1
        // shows leaves the pager alone.
        if (viewPager.currentItem != position) {
            activity.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }
    }

    override fun onTabReselect(position: Int) {

    }

}
