/*
 * Puts the product coupon bar into the current activity the way a page does: the fragment is built
 * from its ARouter route, given goodsId and goodsType arguments, and committed at once. Only the
 * coupons that apply to that book must show. Receiving the same coupon twice must leave a single
 * couponCodes row for the user. The test then checks the coupon under my coupons and returns to
 * the page. It stops Backend so that the reload after a receive fails, and the sheet must then
 * clear its adapter and show the reply's message in its empty view.
 */
package com.zallerel.hdf.shopping

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.start.AppDriver
import backend.Backend
import backend.text
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.shopping.ui.coupon.CouponFrag
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's coupons /shopping/coupon/list (as a book page adds it): receive one, once; it then shows in my coupons; a failed reload empties the sheet and shows its message. */
@RunWith(RobolectricTestRunner::class)
class CouponListFragTest {
    /**
     * The row checks below count couponCodes rows with userId "2", which is the user this login
     * gives.
     */
    private val driver: AppDriver = shopApp("13800000002", "654321")

    @After
    fun tearDown() = driver.stop()

    @Test
    fun aCouponIsReceivedOnceAndShowsInMyCoupons() {
        val page = driver.top as FragmentActivity
        val bar = ARouter.getInstance().build("/shopping/coupon/list").navigation() as Fragment
        bar.arguments = bundleOf("goodsId" to 101L, "goodsType" to "book")
        // commitNow attaches the fragment synchronously, so its views and loading start before the
        // first await.
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, bar, "coupon").commitNow()
        driver.await("the book's coupons") { driver.shows("图书满100减20") && driver.shows("全场8.5折") }
        // The course coupon and the coupon from the expired tab are not offered for this book.
        assertFalse(driver.shows("精讲班满200减50"))
        assertFalse(driver.shows("新年图书券"))

        driver.tap("领券")
        driver.await("the coupon dialog") { driver.shows("领取优惠券") }
        driver.tapInRow("图书满100减20", R.id.viewImgRightStateBg)
        driver.await("the receive result") { driver.alert() == "领取成功" }
        // After the first receive there is exactly one code row linking this user to coupon 1.
        assertEquals(1, Backend.store.rows("couponCodes") { it.text("userId") == "2" && it.text("couponId") == "1" }.size)
        driver.tapInRow("图书满100减20", R.id.viewImgRightStateBg)
        driver.await("the second receive result") { driver.alert() == "您已领取过该优惠券" }
        // The refused second receive wrote nothing: the user still has one code row in total.
        assertEquals(1, Backend.store.rows("couponCodes") { it.text("userId") == "2" }.size)

        val mine = driver.open("/shopping/coupon")
        driver.await("my coupons") {
            // Only the status 0 tab is read, and it must list exactly the coupon that was just
            // received.
            mine.let { it as FragmentActivity }.supportFragmentManager.fragments.filterIsInstance<CouponFrag>()
                .firstOrNull { it.arguments!!.getInt("status") == 0 }?.adapter?.data?.map { it.name } == listOf("图书满100减20")
        }

        // back on the page with the backend gone: the reload after a receive fails, the rows go and the reply's message shows
        mine.finish()
        // settle lets the finish run so that the page holding the bar is on top again.
        driver.settle()
        // The sheet is looked up in the bar's child fragment manager under the tag "couponDialog",
        // where the bar showed it.
        val sheet = bar.childFragmentManager.findFragmentByTag("couponDialog") as CouponListBottomSheetDialog
        // Backend is stopped before the tap, so the receive and the reload that follows fail; the
        // expected empty-view text ends with the ConnectException name.
        Backend.stop()
        driver.tapInRow("图书满100减20", R.id.viewImgRightStateBg)
        driver.await("the failed load") { sheet.adapter.data.isEmpty() && shown(sheet.emptyView).filterIsInstance<TextView>()
            .any { it.text.toString() == "服务器正在升级中，稍后重试 \nException:ConnectException" } }
    }
}
