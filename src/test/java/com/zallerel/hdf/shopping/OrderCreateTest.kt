package com.zallerel.hdf.shopping

import backend.text
import com.zallerel.hdf.me.ui.address.LocationManagerActivity
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.module_public.entity.ConfirmOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checkout /shopping/order/create: default or picked address, pay type, submit, then the payment screen. */
@RunWith(RobolectricTestRunner::class)
class OrderCreateTest {
    private lateinit var driver: app.start.AppDriver

    @After
    fun tearDown() = driver.stop()

    private val book = ConfirmOrder(101, "临床执业医师资格考试指导用书", "", "", 128.0, 0, "BOOK", 1, null, 128.0, 10)

    @Test
    fun bookOrderNeedsAnAddressAndIsStoredWithThePickedOne() {
        // 李四 has no address: the submit is refused
        driver = shopApp("13800000002", "654321")
        driver.open("/shopping/order/create") { withParcelable("data", book) }
        driver.await("the address list answer") { lastToast() == "没有查到默认地址" }
        assertTrue(driver.shows("请选择收货地址"))
        driver.tap("支付宝支付")
        driver.tap("提交订单")
        assertEquals("请选择收货地址", lastToast())
        assertTrue(driver.top is OrderCreateAct)
        driver.top!!.finish()
        driver.settle()

        driver.loginAs("13800000001", "123456")
        val activity = driver.open("/shopping/order/create") { withParcelable("data", book) } as OrderCreateAct
        driver.await("the default address") { driver.shows("张三 13800000001\n北京市北京市海淀区中关村大街1号") }
        assertTrue(driver.shows("暂无可用优惠券"))
        assertTrue(driver.shows("￥138.00"))

        driver.tap("提交订单")
        assertEquals("请选择付款方式", lastToast())

        // another address picked in the address book (/me/address, request 2011) comes back to the checkout
        driver.tap("张三 13800000001\n北京市北京市海淀区中关村大街1号")
        driver.await("the address book") { driver.top is LocationManagerActivity }
        val addressBook = driver.top as LocationManagerActivity
        driver.tap("上海市上海市黄浦区人民路八号")
        driver.await("the address book closed") { addressBook.isDestroyed }
        shadowOf(activity).receiveResult(addressBook.intent, shadowOf(addressBook).resultCode, shadowOf(addressBook).resultIntent)
        assertTrue(driver.shows("张三 13800000001\n上海市上海市黄浦区人民路八号"))

        driver.tap("微信支付")
        driver.tap("提交订单")
        driver.await("the payment screen") { driver.top is CoursePayActivity }
        val row = order(5)
        assertEquals(listOf("1", "INIT", "WEIXIN", "138.00", "138.00", "2"),
            listOf("userId", "orderState", "payType", "sumPrice", "realPrice", "addressId").map { row.text(it) })
        assertTrue(driver.shows(row.text("orderNo")!!))
    }
}
