/*
 * Opens checkout for a course and checks that the best usable coupon is applied on its own, taking
 * 299 down to 249. The test then unchecks it in the selection dialog, applies the empty choice,
 * and reopens the dialog. A refresh is triggered there, and the coupon is taken back through its
 * row image. Finally the order is submitted and checked in Backend.store: the stored row keeps
 * both prices and the coupon code, and the code is marked used.
 */
package com.zallerel.hdf.shopping

import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.start.AppDriver
import backend.Backend
import backend.text
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open
import com.zallerel.module_public.entity.ConfirmOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing the coupon at checkout: the best usable one is taken, the dialog takes it off or puts it on (立即使用 takes it and closes, a refresh stops its spinner), the order keeps it. */
@RunWith(RobolectricTestRunner::class)
class CouponSelectTest {
    private val driver: AppDriver = shopApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Finds the one CheckBox shown across all open dialogs and climbs its parents until one holds
     * a coupon name view. It asserts that this name is the expected one and returns the box's
     * checked state. single() fails when zero or several boxes are shown, so this assumes the
     * dialog lists exactly one coupon.
     */
    private fun checked(name: String) = driver.dialogs().flatMap { shown(it.window!!.decorView) }
        .filterIsInstance<CheckBox>().single().let { box ->
            var row = box.parent as android.view.View
            while (row.findViewById<android.view.View>(R.id.viewTvCouponName) == null) row = row.parent as android.view.View
            assertEquals(name, row.findViewById<android.widget.TextView>(R.id.viewTvCouponName)!!.text.toString())
            box.isChecked
        }

    @Test
    fun theCouponIsChosenDroppedAndKeptByTheOrder() {
        // Course 102 at 299.0 with type "COURSE" is the data that the checkout reads from the
        // "data" parcelable.
        val course = ConfirmOrder(102, "临床执业医师冲刺班", "", "", 299.0, 0, "COURSE", 1, null, 299.0)
        driver.open("/shopping/order/create") { withParcelable("data", course) }
        // 249 is 299 less the 50 of the course coupon "精讲班满200减50", which was chosen without any
        // tap.
        driver.await("the coupon taken") { driver.shows("精讲班满200减50") && driver.shows("￥249.00") }

        driver.tap("精讲班满200减50")
        driver.await("the coupon dialog") { driver.shows("选择优惠券") }
        driver.await("the taken coupon checked") { checked("精讲班满200减50") }
        // Tapping the row's text toggles its check off; the choice is applied only by "确定".
        driver.tap("精讲班可用")
        driver.await("the coupon unchecked") { !checked("精讲班满200减50") }
        driver.tap("确定")
        // With no coupon the price goes back to the full 299.
        driver.await("no coupon") { driver.shows("不使用优惠券") && driver.shows("￥299.00") }

        driver.tap("不使用优惠券")
        driver.await("the coupon dialog") { driver.shows("选择优惠券") }
        driver.await("nothing checked") { !checked("精讲班满200减50") }
        // a pull to refresh reloads the rows and the spinner stops; 立即使用 takes the coupon and closes
        val sheet = (driver.top as FragmentActivity).supportFragmentManager.findFragmentByTag("couponSelect") as CouponSelectBottomSheetDialog
        val swipe = sheet.requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)!!
        // No real swipe gesture is made, so the spinner is set by hand and onRefresh is called
        // directly; the await proves that the reload turns the spinner off.
        swipe.isRefreshing = true
        sheet.onRefresh()
        driver.await("the spinner stopped") { !swipe.isRefreshing }
        // The row's state image ("立即使用") selects the coupon and closes the dialog in one step.
        driver.tapInRow("精讲班可用", R.id.viewImgRightStateBg)
        driver.await("the coupon again") { !driver.shows("选择优惠券") && driver.shows("￥249.00") }

        driver.tap("支付宝支付")
        driver.tap("提交订单")
        driver.await("the payment screen") { driver.top is CoursePayActivity }
        // Order 5 is the first new row after the order ids 1 to 4 that the other tests read.
        val row = order(5)
        // The sum 299.00 and real 249.00 differ by the coupon, and couponCodeId 1 is the code that
        // was applied.
        assertEquals(listOf("299.00", "249.00", "1"), listOf("sumPrice", "realPrice", "couponCodeId").map { row.text(it) })
        // Submitting the order marks coupon code 1 as used.
        assertEquals("1", Backend.store.find("couponCodes", "id", 1)!!.text("used"))
    }
}
