package com.zallerel.hdf.service

import androidx.recyclerview.widget.RecyclerView
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service tab /service/index: banners of the chosen subject, the entries and the job list. */
@RunWith(RobolectricTestRunner::class)
class ServiceTabTest {
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun serviceTabShowsBannersEntriesAndJobs() {
        val fragment = tab.second
        val view = fragment.requireView()
        val jobs = view.view<RecyclerView>(R.id.recyclerView)
        driver.await("the job list") { (jobs.adapter?.itemCount ?: 0) == 3 }
        assertTrue(driver.visibleTexts().containsAll(listOf("继续教育", "执业认证", "快速转诊", "规培进修", "最新政策", "就业招聘")))
        assertEquals(android.view.View.VISIBLE, view.view<XBanner>(R.id.viewXBanner).visibility)
    }
}
