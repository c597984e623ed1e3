/*
 * Opens re-pay for paid order 1 and expects a refusal toast. It then opens unpaid order 4, whose
 * coupon, address and 118 price come back. Submitting with a new pay type opens the payment
 * screen. The same order row, id 4, is updated, and its coupon code is marked used again.
 */
package com.zallerel.hdf.shopping

import app.start.AppDriver
import backend.Backend
import backend.text
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Re-pay /shopping/order/recreate: the unpaid order comes back with its coupon and address; a paid one is refused. */
@RunWith(RobolectricTestRunner::class)
class OrderRecreateTest {
    private val driver: AppDriver = shopApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun unpaidOrderIsRestoredAndPaidAgain() {
        driver.open("/shopping/order/recreate") { withLong("orderId", 1) }
        // A paid order is refused with a toast; the screen is then closed so the next open has a
        // new top screen.
        driver.await("the refusal") { lastToast() == "该订单不是待支付订单" }
        driver.top!!.finish()
        driver.settle()

        driver.open("/shopping/order/recreate") { withLong("orderId", 4) }
        driver.await("the order") { driver.shows("图书满100减20") }
        assertEquals(true, driver.shows("张三 13800000001\n上海市上海市黄浦区人民路八号"))
        assertEquals(true, driver.shows("￥118.0"))
        driver.tap("支付宝支付")
        driver.tap("提交订单")
        driver.await("the payment screen") { driver.top is CoursePayActivity }
        // The payment screen gets the newly chosen pay type, not the one stored before.
        assertEquals("ALIPAY", driver.top!!.intent.getStringExtra("payType"))
        val row = order(4)
        // The existing row 4 is updated in place: its state stays INIT, and its coupon code 4 and
        // addressId 2 are kept.
        assertEquals(listOf("INIT", "ALIPAY", "118.00", "4", "2"),
            listOf("orderState", "payType", "realPrice", "couponCodeId", "addressId").map { row.text(it) })
        assertEquals("1", Backend.store.find("couponCodes", "id", 4)!!.text("used"))
    }
}
