/*
 * Opens the wallet and checks the balance, then pages the bill list by scrolling it to its last
 * item. The first page holds 10 bills, newest first, and the next page adds 3. A further scroll
 * finds nothing more and shows the end footer.
 */
package com.zallerel.hdf.shopping

import androidx.recyclerview.widget.RecyclerView
import app.start.AppDriver
import com.zallerel.hdf.shopping.ui.wallet.MeWalletAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My wallet /shopping/wallet: the balance and the bills, newest first, a page at a time. */
@RunWith(RobolectricTestRunner::class)
class MeWalletTest {
    private val driver: AppDriver = shopApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun balanceAndBillsArePaged() {
        val activity = driver.open("/shopping/wallet") as MeWalletAct
        driver.await("the balance") { driver.shows("￥61.00") }
        // The first page has 10 rows, and its first row is the newest bill.
        assertEquals(10, activity.adapter!!.data.size)
        assertEquals("2026-02-14 08:00:00", activity.adapter!!.data.first().createTime)
        val list = activity.view<RecyclerView>(R.id.viewListBill)
        // Scrolling to the last item is what triggers loading the next page.
        list.scrollToPosition(activity.adapter!!.itemCount - 1)
        // 13 is the first 10 plus 3 more; the last of them is the oldest bill, a top-up titled
        // "账户充值".
        driver.await("the next page") { activity.adapter!!.data.size == 13 }
        assertEquals("账户充值", activity.adapter!!.data.last().title)
        list.scrollToPosition(activity.adapter!!.itemCount - 1)
        // The second scroll finds no more bills, and "没有更多了" appears at the end.
        driver.await("the end of the bills") { driver.shows("没有更多了") }
        assertTrue(driver.shows("-50.00"))
    }
}
