/*
 * Opens the order detail twice. Paid order 1 shows its state and goods and has no pay button.
 * Unpaid order 4 shows its book, the coupon, the sum 138 and real price 118, and the address. Its
 * "去支付" button opens the re-pay screen with the same order id.
 */
package com.zallerel.hdf.shopping

import app.start.AppDriver
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct
import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Order detail /shopping/order/detail: the order, its goods, coupon and address; only an unpaid one offers to pay. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    private val driver: AppDriver = shopApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun detailIsShownAndAnUnpaidOrderGoesToPay() {
        driver.open("/shopping/order/detail") { withLong("orderId", 1) }
        driver.await("the paid order") { driver.shows("HDF202603010001") }
        assertTrue(driver.shows("已支付"))
        assertTrue(driver.shows("临床执业医师精讲班"))
        // Only an unpaid order offers "去支付", so it must be absent for order 1.
        assertFalse(driver.shows("去支付"))
        // The first detail is closed so that the second open has a new top screen to wait for.
        driver.top!!.finish()
        driver.settle()

        driver.open("/shopping/order/detail") { withLong("orderId", 4) }
        driver.await("the unpaid order") { driver.shows("HDF202603040004") }
        listOf("未支付", "临床执业医师资格考试指导用书", "图书满100减20", "￥138.0", "￥118.0", "张三 13800000001\n上海市上海市黄浦区人民路八号")
            .forEach { assertTrue(it, driver.shows(it)) }
        driver.tap("去支付")
        driver.await("the re-pay screen") { driver.top is OrderRecreateAct }
        // The re-pay screen is started with the id of the order shown in the detail.
        assertEquals(4L, driver.top!!.intent.getLongExtra("orderId", 0))
    }
}
