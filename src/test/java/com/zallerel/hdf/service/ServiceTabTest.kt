/*
 * Checks the service tab itself. It waits for three jobs, checks that the entry titles and a job
 * title are on screen, then waits for two banner pages and taps the first banner image. The tap
 * must open WebActivity with that banner's page in the "url" extra.
 */
package com.zallerel.hdf.service

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service tab /service/index: the banners of the user's subject (a tap opens its page), the entries and the job list. */
@RunWith(RobolectricTestRunner::class)
class ServiceTabTest {
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun serviceTabShowsBannersEntriesAndJobs() {
        val view = tab.second.requireView()
        val jobs = view.view<RecyclerView>(R.id.recyclerView)
        // `?: 0` counts a list with no adapter yet as empty, so the wait simply continues.
        driver.await("the job list") { (jobs.adapter?.itemCount ?: 0) == 3 }
        // visibleTexts covers the whole screen, so the entry titles and a job title can be checked
        // in one call.
        assertTrue(driver.visibleTexts().containsAll(listOf("继续教育", "执业认证", "快速转诊", "规培进修", "最新政策", "就业招聘", "护士")))

        // the banner of subject 262 and the one for every subject
        val banner = view.view<XBanner>(R.id.viewXBanner)
        // The banner's first child is taken to be its ViewPager, whose adapter count gives the
        // number of banners.
        val pages = banner.getChildAt(0) as ViewPager
        // Two pages are expected: the user's subject banner and the one shown for every subject.
        // The image view is awaited as well so that there is something to tap.
        driver.await("the banners") { pages.adapter?.count == 2 && banner.findViewById<View>(R.id.viewRoundImageView) != null }
        // findViewById returns the first matching view in the tree, so the tap lands on the first
        // attached banner page.
        banner.findViewById<View>(R.id.viewRoundImageView)!!.performClick()
        driver.await("the banner's page") { driver.top is WebActivity }
        assertEquals("https://www.edu-portal.example/static/html/further.html", driver.top!!.intent.getStringExtra("url"))
    }
}
