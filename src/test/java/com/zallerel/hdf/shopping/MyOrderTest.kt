/*
 * Opens my orders and drives each row action. The state button sends order 3 to the payment screen
 * and order 4 to the re-pay screen with its id. Cancelling order 4 sets its state to CANCEL and
 * releases its coupon code. Tapping an order number opens its detail, and going back must return
 * to the list.
 */
package com.zallerel.hdf.shopping

import app.start.AppDriver
import backend.Backend
import backend.text
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct
import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct
import com.zallerel.hdf.shopping.ui.order.me.MyOrderActivity
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My orders /shopping/order: an unpaid exam order is paid on the payment screen, another is re-paid; cancel; detail. */
@RunWith(RobolectricTestRunner::class)
class MyOrderTest {
    private val driver: AppDriver = shopApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Finishes the top screen and settles, so that the order list is on top again before the next
     * tap.
     */
    private fun back() {
        driver.top!!.finish()
        driver.settle()
    }

    @Test
    fun unpaidOrdersArePaidOrCancelledAndOpenTheirDetail() {
        driver.open("/shopping/order")
        // The order numbers are built from the ids 1 to 4; id 3, for example, gives the number
        // tapped next.
        driver.await("the orders") { listOf(1, 2, 3, 4).all { driver.shows("HDF2026030${it}000$it") } }
        // The same button, viewBtnState, leads to the payment screen for order 3 but to the re-pay
        // screen for order 4.
        driver.tapInRow("HDF202603030003", R.id.viewBtnState)
        driver.await("the payment screen") { driver.top is CoursePayActivity }
        back()
        driver.tapInRow("HDF202603040004", R.id.viewBtnState)
        driver.await("the re-pay screen") { driver.top is OrderRecreateAct }
        assertEquals(4L, driver.top!!.intent.getLongExtra("orderId", 0))
        back()

        driver.tapInRow("HDF202603040004", R.id.viewBtnCancel)
        driver.await("the cancel") { lastToast() == "订单已取消" }
        assertEquals("CANCEL", order(4).text("orderState"))
        // Cancelling order 4 frees its coupon code 4, setting "used" back to "0".
        assertEquals("0", Backend.store.find("couponCodes", "id", 4)!!.text("used"))

        driver.tap("HDF202603010001")
        driver.await("the order detail") { driver.top is OrderDetailAct && driver.shows("临床执业医师精讲班") }
        // The detail screen got the id of the tapped order.
        assertEquals(1L, (driver.top as OrderDetailAct).orderId)
        back()
        // The class must match exactly, so coming back lands on the order list and not on some
        // other screen.
        assertEquals(MyOrderActivity::class.java, driver.top!!.javaClass)
    }
}
