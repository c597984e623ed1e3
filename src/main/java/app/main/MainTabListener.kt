/*
 * Switches the main ViewPager to the selected tab's index without animation; reselecting a tab
 * does nothing.
 */
package app.main

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.main.MainActivity

class MainTabListener(val activity: MainActivity) : OnTabSelectListener {
    override fun onTabSelect(index: Int) {
        val viewContainer = activity.findViewById<ViewPager>(R.id.viewContainer)
        // Skipped when no adapter is set yet or the pager already shows that page.
        if (viewContainer.adapter != null && viewContainer.currentItem != index) {
            viewContainer.setCurrentItem(index, false)
        }
    }

    override fun onTabReselect(position: Int) {
    }

}
