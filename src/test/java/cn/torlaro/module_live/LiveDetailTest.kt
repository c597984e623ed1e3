/*
 * Drives the live course detail as a logged-in user who has not bought course 31. The buy bar
 * shows the price, the details tab shows the loaded course, and tapping buy opens OrderCreateAct
 * with a ConfirmOrder parcel. openLive has already waited for the directory to fill, so the page's
 * data is loaded before the first assertion.
 */
package cn.torlaro.module_live

import android.widget.TextView
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import com.zallerel.module_public.entity.ConfirmOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live course detail /live/detail: a course not bought shows its price in the details tab and the buy bar; buying opens the checkout with the course. */
@RunWith(RobolectricTestRunner::class)
class LiveDetailTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun priceShownThenBuy() {
        driver.loginAs("13800000001", "123456")
        val detail = driver.openLive(31)
        // the buy bar's button (the directory's rows hold buttons of the same id)
        val state = detail.view<android.view.View>(R.id.viewLayoutBottom).view<TextView>(R.id.viewBtnState)
        // The bar shows the price with two decimals, while the details tab checked below shows the
        // same price as 199.0.
        assertEquals("￥199.00 立即购买", state.text.toString())
        // the details tab got the course the detail loaded
        driver.await("the details tab") { detail.findViewById<TextView>(R.id.viewTvLiveName)?.text == "内科学直播精讲" }
        assertTrue("￥199.0" in driver.visibleTexts())

        state.performClick()
        driver.await("the checkout") { driver.top is OrderCreateAct }
        // The checkout gets the order as the "data" extra, and !! fails the test if that extra is
        // missing.
        val order = (driver.top as OrderCreateAct).intent.getParcelableExtra<ConfirmOrder>("data")!!
        assertEquals(31L, order.id)
        assertEquals(0, order.activityType)
        assertEquals(199.0, order.price, 0.0)
        assertEquals("LIVE", order.goodsType)
    }
}
