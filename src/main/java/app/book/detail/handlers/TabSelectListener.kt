/*
 * Keeps the view pager in step with the tab bar. Selecting a tab moves the pager only when it is
 * showing a different page, and reselecting a tab does nothing.
 */
package app.book.detail.handlers

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.book.R
import com.zallerel.hdf.book.ui.detail.BookDetailAct

/**
 * 切换Tab
 */
class TabSelectListener(private val activity: BookDetailAct) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        if (activity.findViewById<ViewPager>(R.id.viewPager).currentItem != position) {
            activity.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }
    }

    override fun onTabReselect(position: Int) {

    }

}
