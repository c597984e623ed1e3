/*
 * Checks the main screen's first tab with nobody logged in. The tab is titled 首页 and its ViewPager
 * item is the driver's home fragment, which opens on the home page and switches to news. Its tabs
 * are then tapped through their views while a Refreshes subscriber on the default EventBus counts
 * ClassesRefreshEvent posts. Only a second tap on the already selected last tab may post one. The
 * subscriber is unregistered in finally, so a failed assertion leaves nothing on the shared bus.
 */
package com.zallerel.hdf.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SlidingTabLayout
import com.zallerel.hdf.home.event.ClassesRefreshEvent
import com.zallerel.hdf.home.ui.main.MainFragNew
import com.zallerel.hdf.home.ui.news.NewsFrag
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab /home/index: the main screen's first tab, with the home page and news; reselecting its last tab asks the classes page to refresh. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * null logs nobody in before launch.
     */
    private val driver = homeApp(null)

    class Refreshes {
        var count = 0

        @Subscribe
        fun on(event: ClassesRefreshEvent) {
            count++
        }
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun firstTabHoldsHomeAndNewsAndOnlyTheLastTabReselectedRefreshesClasses() {
        val main = driver.top as MainActivity
        assertEquals("首页", main.view<CommonTabLayout>(com.zallerel.hdf.R.id.viewTabLayout).getTitleView(0).text.toString())
        val container = main.view<ViewPager>(com.zallerel.hdf.R.id.viewContainer)
        assertEquals(0, container.currentItem)
        // The pager's first item must be the very HomeFrag instance the driver finds.
        assertSame(driver.homeFrag, (container.adapter as MainActivity.MainPagerAdapter).getItem(0))

        val home = driver.homeFrag
        assertEquals(listOf("首页", "资讯"), home.mTabsTitle.take(2))
        driver.homePage<MainFragNew>()
        val tabs = home.requireView().view<SlidingTabLayout>(R.id.viewHomeTabLayout)
        val pager = home.requireView().view<ViewPager>(R.id.viewHomePager)
        // Clicks the tab's parent view, as a touch on the tab would, then settles so the pager and
        // the tab listeners have run before the check.
        fun tap(position: Int) {
            (tabs.getTitleView(position).parent as View).performClick()
            driver.settle()
        }
        tap(1)
        assertEquals(1, pager.currentItem)
        driver.homePage<NewsFrag>()

        val refreshes = Refreshes()
        EventBus.getDefault().register(refreshes)
        try {
            tap(0)
            tap(0) // reselecting the home page
            assertEquals(0, refreshes.count)
            val last = home.mTabsTitle.size - 1
            // The first tap on the last tab only selects it, so the count stays 0. The second
            // reselects it and posts exactly one event.
            tap(last)
            assertEquals(0, refreshes.count)
            tap(last)
            assertEquals(1, refreshes.count)
        } finally {
            EventBus.getDefault().unregister(refreshes)
        }
    }
}
