/*
 * Starts CoursePayActivity twice for orders that are waiting for payment. Order 3 costs 40, the
 * balance of 61 covers it, and the payment leaves 21, a bill of -40, and the order state SUCCESS.
 * Order 4 costs 118 after its coupon, which the remaining 21 cannot cover, so 97 is left for the
 * WEIXIN payment through PayModule. That payment reports failure to the registered listener and as
 * a toast. The order stays INIT and the balance stays 21.
 */
package com.zallerel.hdf.shopping

import app.start.AppDriver
import backend.Backend
import backend.text
import cn.torlaro.common_pay.core.PayModule
import cn.torlaro.common_pay.core.PayWeChatListener
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Course payment (CoursePayActivity.start): the balance pays an order it covers; for one it does not, the WeChat order
 * goes to PayModule, whose stand-in answers unpaid, which every registered listener hears and the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class CoursePayTest {
    private val driver: AppDriver = shopApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun balancePaysWhatItCoversElseTheOutsidePaymentStaysUnpaid() {
        // After the order id, pay type and order number come the two prices, sum and then real, as
        // the 138/118 call below and its 97 check show.
        CoursePayActivity.start(driver.top!!, 3, "ALIPAY", 40.0, 40.0, "HDF202603030003")
        driver.await("the account") { driver.top is CoursePayActivity && driver.shows("￥61.00") }
        assertTrue(driver.shows("HDF202603030003"))
        // The amount still to pay is 0.00 because 61 covers the 40 due.
        assertTrue(driver.shows("￥0.00"))
        driver.tap("立即支付")
        driver.await("the payment result") { driver.alert() == "支付成功" }
        assertEquals("SUCCESS", order(3).text("orderState"))
        assertEquals("21", balance(1))
        assertTrue(Backend.store.rows("bills").any { it.text("title") == "订单支付 HDF202603030003" && it.text("amount")!!.toDouble() == -40.0 })
        driver.top!!.finish()
        driver.settle()

        var heard: Int? = null
        // The listener is keyed by this test object and packs both values into one Int as code *
        // 100 + errCode, so the 5 * 100 - 1 check below means code 5 with errCode -1.
        PayModule.setPayWeChatCallbackListener(this, PayWeChatListener { _, code, resp -> heard = code * 100 + resp.errCode })
        CoursePayActivity.start(driver.top!!, 4, "WEIXIN", 138.0, 118.0, "HDF202603040004")
        driver.await("the account") { driver.top is CoursePayActivity && driver.shows("￥21.00") }
        assertTrue(driver.shows("￥97.00")) // 118 after the coupon, less the balance
        driver.tap("立即支付")
        driver.await("the payment result") { driver.shows("支付失败") }
        assertEquals("支付失败", lastToast())
        assertEquals(5 * 100 - 1, heard)
        // The failed payment changes neither the order state nor the balance, so the 21 was not
        // partly spent.
        assertEquals("INIT", order(4).text("orderState"))
        assertEquals("21", balance(1))
        // Unregisters the listener kept under this test object.
        PayModule.removeWeChatCallback(this)
    }
}
