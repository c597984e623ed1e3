/*
 * Posts a ClassesRefreshEvent on EventBus when HomeFrag's last tab is reselected; a plain
 * selection does nothing.
 */
package app.home.main

import com.flyco.tablayout.listener.OnTabSelectListener
import com.zallerel.hdf.home.event.ClassesRefreshEvent
import com.zallerel.hdf.home.ui.main.HomeFrag
import org.greenrobot.eventbus.EventBus

class ClassesTabSelectListener(val frag: HomeFrag) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {
        // With four titles in mTabsTitle, only position 3 qualifies.
        if (position == frag.mTabsTitle.size - 1) {
            EventBus.getDefault().post(ClassesRefreshEvent())
        }
    }
}
