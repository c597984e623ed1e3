/*
 * Goes through checkout from two buy buttons and then checks the stored orders and my orders. The
 * first user has no default address, so submitting is refused. The test then logs in as user 1 on
 * the same driver. It buys the book's group deal, picks another address from the address book, and
 * submits with a pay type. Next it buys the class at full price. Both new orders, 5 and 6, must
 * show in my orders with the prices of their pages.
 */
package com.zallerel.hdf.shopping

import android.view.View
import backend.text
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.hdf.me.ui.address.LocationManagerActivity
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checkout /shopping/order/create from the buy buttons of a book and a class: default or picked address, pay type, submit, then the payment screen and my orders at the page's price. */
@RunWith(RobolectricTestRunner::class)
class OrderCreateTest {
    /**
     * The driver is lateinit because the test builds it under another account first; tearDown
     * fails if the test never assigns it.
     */
    private lateinit var driver: app.start.AppDriver

    @After
    fun tearDown() = driver.stop()

    /** Book 2 (历年真题解析, 45 + freight 6, group buy 11 at 30) bought by [button] of its page. */
    private fun buyBook(button: Int): OrderCreateAct {
        // The book page must have loaded both the book and its group buy before the button is
        // clicked, or checkout would open without a price.
        val page = driver.open("/book/detail") { withLong("bookId", 2) } as BookDetailAct
        driver.await("the book and its group buy") { page.bookEntity != null && page.grab != null }
        page.view<View>(button).performClick()
        driver.await("the checkout") { driver.top is OrderCreateAct }
        return driver.top as OrderCreateAct
    }

    @Test
    fun pageOrdersAreStoredAtThePagesPrice() {
        // 李四 has no address: the submit is refused
        driver = shopApp("13800000002", "654321")
        buyBook(R.id.viewBtnSingleBuy)
        // The single buy costs 45 plus 6 freight, which is 51.
        assertTrue(driver.shows("￥51.00"))
        // This account has no default address, and the checkout reports that in a toast.
        driver.await("the address list answer") { lastToast() == "没有查到默认地址" }
        assertTrue(driver.shows("请选择收货地址"))
        driver.tap("支付宝支付")
        driver.tap("提交订单")
        // Submitting without an address is refused before the pay type is looked at, and the
        // checkout stays on top.
        assertEquals("请选择收货地址", lastToast())
        assertTrue(driver.top is OrderCreateAct)
        driver.top!!.finish()
        driver.settle()

        // Logging in again on the same driver switches the user for the checkout that follows.
        driver.loginAs("13800000001", "123456")
        val activity = buyBook(R.id.viewBtnFightBuy)
        driver.await("the default address") { driver.shows("张三 13800000001\n北京市北京市海淀区中关村大街1号") }
        assertTrue(driver.shows("暂无可用优惠券"))
        // The group buy costs 30 plus 6 freight, which is 36.
        assertTrue(driver.shows("￥36.00"))

        driver.tap("提交订单")
        // Now that there is an address, the missing pay type is what stops the submit.
        assertEquals("请选择付款方式", lastToast())

        // another address picked in the address book (/me/address, request 2011) comes back to the checkout
        driver.tap("张三 13800000001\n北京市北京市海淀区中关村大街1号")
        driver.await("the address book") { driver.top is LocationManagerActivity }
        val addressBook = driver.top as LocationManagerActivity
        driver.tap("上海市上海市黄浦区人民路八号")
        driver.await("the address book closed") { addressBook.isDestroyed }
        // The address book's result is handed to the checkout by hand, using the result code and
        // intent the address book finished with.
        shadowOf(activity).receiveResult(addressBook.intent, shadowOf(addressBook).resultCode, shadowOf(addressBook).resultIntent)
        assertTrue(driver.shows("张三 13800000001\n上海市上海市黄浦区人民路八号"))

        driver.tap("微信支付")
        driver.tap("提交订单")
        driver.await("the payment screen") { driver.top is CoursePayActivity }
        val row = order(5)
        // The stored order belongs to user 1 at 36.00 for both prices, since no coupon applies,
        // with addressId 2, the address picked above.
        assertEquals(listOf("1", "INIT", "WEIXIN", "36.00", "36.00", "2"),
            listOf("userId", "orderState", "payType", "sumPrice", "realPrice", "addressId").map { row.text(it) })
        assertTrue(driver.shows(row.text("orderNo")!!))

        // the class page's single buy (全程班 at 2980)
        val page = driver.open("/movable/classes/detail") { withLong("classesId", 1) } as ClassesDetailAct
        // The class's single buy button shows only after its detail has loaded, so the wait covers
        // both.
        driver.await("the buy button") { page.detail != null && page.findViewById<View>(R.id.viewBtnSingleBuy)?.visibility == View.VISIBLE }
        page.view<View>(R.id.viewBtnSingleBuy).performClick()
        driver.await("the checkout") { driver.top is OrderCreateAct && driver.shows("￥2980.00") }
        driver.tap("支付宝支付")
        driver.tap("提交订单")
        // The class order is order 6, and its number must show on the payment screen.
        driver.await("the payment screen") { driver.top is CoursePayActivity && driver.shows(order(6).text("orderNo")!!) }

        // both in my orders at the pages' prices
        driver.open("/shopping/order")
        driver.await("the new orders") { listOf(5L, 6L).all { driver.shows(order(it).text("orderNo")!!) } }
        // My orders shows the unit prices next to the order totals, such as 30.00 next to ￥36.0.
        assertTrue(listOf("历年真题解析", "30.00", "￥36.0", "临床执业医师全程班", "2980.00", "￥2980.0").all { driver.shows(it) })
    }
}
