/*
 * Links tab selection in MainFragNew to its ViewPager, so picking tab N shows page N.
 */
package app.main.listeners

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.main.MainFragNew

/**
 * MainFragNew 的 tab 监听器
 */
class MainFragNewTabListener(private val fragment: MainFragNew) : OnTabSelectListener{
    /**
     * Reselecting a tab does nothing.
     */
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        // The page is set only when it differs, so picking the page already shown leaves the pager
        // untouched.
        if (fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem != position){
            fragment.view!!.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        }

    }

}
