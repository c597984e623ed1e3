/*
 * Drives the coupon screen from its route: it collects the three CouponFrag tabs, waits until each
 * one has loaded rows, and then compares every shown text of each tab in view order. The tabs are
 * sorted by their "status" argument, so indexes 0, 1 and 2 follow status order and not the
 * fragment manager's order. Taps on the state image of a used row and of a usable row then show
 * that only the usable coupon launches a web screen.
 */
package com.zallerel.hdf.shopping

import android.view.View
import android.widget.TextView
import app.start.AppDriver
import com.zallerel.hdf.shopping.ui.coupon.CouponAct
import com.zallerel.hdf.shopping.ui.coupon.CouponFrag
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My coupons /shopping/coupon: to use, used and expired tabs; a usable coupon's image opens its page. */
@RunWith(RobolectricTestRunner::class)
class CouponActTest {
    private val driver: AppDriver = shopApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Only visible TextViews are read, depth first, so each expected list follows layout order and
     * leaves out hidden labels; the view!! fails the test if the tab has no view yet.
     */
    private fun texts(view: View?) = shown(view!!).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun couponsAreShownByStateAndAUsableOneOpensItsPage() {
        val activity = driver.open("/shopping/coupon") as CouponAct
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<CouponFrag>()
            .sortedBy { it.arguments!!.getInt("status") }
        // Fragments attach and load asynchronously, so the wait covers both the tab count and
        // non-empty adapters; asserting earlier would compare against empty lists.
        driver.await("the three lists") { tabs.size == 3 && tabs.all { it.adapter!!.data.isNotEmpty() } }
        assertEquals(listOf("￥50.0", "满200", "精讲班满200减50", "精讲班可用", "2026.01.01至2099.12.31", "立即\n使用"), texts(tabs[0].view))
        assertEquals(listOf("8.5折", "满50", "全场8.5折", "全场通用", "2026.03.01至2026.03.04", "已使用",
            "￥20.0", "满100", "图书满100减20", "图书可用", "2026.01.01至2099.12.31", "已使用"), texts(tabs[1].view))
        assertEquals(listOf("￥10.0", "满30", "新年图书券", "已结束", "2025.01.01至2025.02.01", "已过期"), texts(tabs[2].view))

        // a used coupon's image does nothing, a usable one opens its page
        driver.tapInRow("全场8.5折", R.id.viewImgRightStateBg)
        // The top screen is still CouponAct after tapping the used coupon, which shows that
        // nothing was launched.
        assertTrue(driver.top is CouponAct)
        driver.tapInRow("精讲班满200减50", R.id.viewImgRightStateBg)
        driver.await("the coupon's page") { driver.top is WebActivity }
        // The check reads the "url" extra that the web screen was started with, not any loaded
        // content.
        assertEquals("https://www.edu-shop.example/static/html/coupon3.html", driver.top!!.intent.getStringExtra("url"))
    }
}
