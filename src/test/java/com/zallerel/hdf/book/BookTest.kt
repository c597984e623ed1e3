/*
 * Walks from the book list into one book's detail and on to both kinds of checkout. The test
 * checks the group-buy price and that its countdown really ticks, the open-group count, and the
 * book's reviews. It joins a group through its members dialog and checks the join order, then
 * backs out and uses the group buy to check the order it gets. Each checkout is read from the
 * ConfirmOrder parcelable passed under "data". The first checkout is finished and the app settled
 * before the second click, so the detail is on top again.
 */
package com.zallerel.hdf.book

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.hdf.appraise.ui.AppraiseFrag
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.hdf.book.ui.list.BookListAct
import com.zallerel.hdf.movable.ui.dialog.FightFragment
import com.zallerel.hdf.movable.ui.dialog.FightUserDialog
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.module_public.entity.ConfirmOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Book list /book/index → detail: the group-buy price and its countdown, the open groups and the reviews show; joining a group through its members dialog and the group buy opens the checkout with the activity's order. */
@RunWith(RobolectricTestRunner::class)
class BookTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun bookListToDetailToGroupBuy() {
        driver.loginAs("13800000001", "123456")
        val list = driver.open("/book/index") as BookListAct
        // The list holds three books, and the row at position 1 is the book whose title the detail
        // must show.
        driver.await("the books") { list.adapter?.data?.size == 3 }
        val rows = list.view<RecyclerView>(R.id.viewBookList)
        // A view holder exists only once the row has been laid out, so the click waits for it.
        driver.await("the rows") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        driver.await("the detail") { driver.top is BookDetailAct }
        val detail = driver.top as BookDetailAct
        // Both the book and its group buy must be loaded before any of their views are read.
        driver.await("the book and its group buy") { detail.bookEntity != null && detail.grab != null }
        driver.await("the title") { detail.findViewById<TextView>(R.id.viewTvTitle)?.text == "历年真题解析" }
        // the group buy's countdown counts down: three seconds on it shows three seconds less
        val clock = detail.view<TextView>(R.id.viewTvGrabTime)
        // Parses H:MM:SS into seconds: for example, "1:02:03" gives [1, 2, 3], then (1*60+2)*60+3
        // = 3723.
        val seconds = { clock.text.split(":").map { it.toLong() }.reduce { a, b -> a * 60 + b } }
        // The pattern check makes sure the label holds a full time before seconds() parses it.
        driver.await("the countdown") { clock.text.matches(Regex("\\d+:\\d\\d:\\d\\d")) }
        val shown = seconds()
        // This advances the main looper's clock by three seconds and runs the countdown's ticks
        // posted in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown - 3, seconds())
        // The price is shown with a full-width yen sign and one decimal place.
        assertEquals("￥30.0", detail.view<TextView>(R.id.viewTvFightPrice).text.toString())
        // three open groups (the full and ended ones left out): two show, and "more"
        driver.await("the open groups") { detail.findViewById<TextView>(R.id.viewTvFightNum)?.text == "3人正在拼单，可直接参与" }

        // the reviews tab (/appraise/index) has the route's extras as its arguments: this book's reviews, and "add"
        val reviews = detail.supportFragmentManager.fragments.filterIsInstance<AppraiseFrag>().single()
        driver.await("the book's reviews") { reviews.adapter?.data?.map { it.content } == listOf("解析很清楚") }
        assertEquals(View.VISIBLE, reviews.requireView().view<View>(R.id.viewAddAppraise).visibility)

        // joining an open group: its row opens the members dialog, whose confirm opens the checkout for that group
        val fight = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<FightFragment>().single()
        // The FightFragment is searched at both the activity's level and one level of child
        // fragments, and single() demands exactly one.
        val groups = fight.requireView().view<RecyclerView>(R.id.viewFightList)
        driver.await("the group rows") { groups.findViewHolderForAdapterPosition(0) != null }
        // The click goes to the row's state label, not to the row itself.
        groups.findViewHolderForAdapterPosition(0)!!.itemView.view<View>(R.id.viewTvState).performClick()
        driver.await("the members dialog") { fight.childFragmentManager.findFragmentByTag("userFight") is FightUserDialog }
        val members = fight.childFragmentManager.findFragmentByTag("userFight") as FightUserDialog
        val names = members.requireView().view<RecyclerView>(R.id.viewListFightUser)
        // two of the three members: the third slot is empty
        driver.await("the members") {
            // The list has three slots, and the third shows "？" as its name.
            names.adapter?.itemCount == 3 && names.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.viewTvUserName)?.text == "？"
        }
        members.requireView().view<View>(R.id.viewBtnFight).performClick()
        driver.await("the checkout to join") { driver.top is OrderCreateAct }
        val join = (driver.top as OrderCreateAct).intent.getParcelableExtra<ConfirmOrder>("data")!!
        // The join order carries isSpellMaster 0 and the group's order number "T1001".
        assertEquals(0, join.isSpellMaster)
        assertEquals("T1001", join.spellOrderNumber)
        // The checkout is closed and the app settled, so the detail is top again before the
        // group-buy click.
        driver.top!!.finish()
        driver.settle()

        detail.view<View>(R.id.viewBtnFightBuy).performClick()
        driver.await("the checkout") { driver.top is OrderCreateAct }
        val order = (driver.top as OrderCreateAct).intent.getParcelableExtra<ConfirmOrder>("data")!!
        // The group-buy order carries id 11, activityType 1, goodsType "BOOK" and the same 30.0
        // the price label shows.
        assertEquals(11L, order.id)
        assertEquals(1, order.activityType)
        assertEquals(30.0, order.price, 0.0)
        assertEquals("BOOK", order.goodsType)
    }
}
