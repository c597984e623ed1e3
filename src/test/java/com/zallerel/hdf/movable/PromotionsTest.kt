/*
 * Logs in, routes to the main screen with the movable action, and finds the SpikeFrag inside the
 * promotions tab's MainFrag. Clicking a tab sets spike.type and reloads the adapter with one sale:
 * type 4 shows sale 23, type 3 sale 22, and type 2 sale 21, which is also the initial list. The
 * test walks ended, coming and running in that order. It checks that the ended row's state
 * survives time passing, that a reminder is stored for user 1, and that the running sale opens its
 * book's detail.
 */
package com.zallerel.hdf.movable

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.hdf.movable.ui.main.MainFrag
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The promotions tab /movable/index: flash sales by tab (running, ended, coming), a reminder stored, a running sale opens its book. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun flashSalesRemindAndOpen() {
        driver.loginAs("13800000001", "123456")
        var arrived = false
        // This is the same routed switch as meTab, with the movable action.
        ARouter.getInstance().build("/app/main").withString("main_action", "main_action_to_movable").navigation(driver.app, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                arrived = true
            }
        })
        driver.await("the main screen") { arrived && driver.top is MainActivity }
        val main = driver.top as MainActivity
        // The tab must be resumed before its child fragments are looked for.
        driver.await("the promotions tab") { main.supportFragmentManager.fragments.any { it is MainFrag && it.isResumed } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MainFrag>().single()
        // SpikeFrag is a child of MainFrag; singleOrNull lets the poll run while it is not yet
        // attached.
        driver.await("the flash sales") { tab.childFragmentManager.fragments.filterIsInstance<SpikeFrag>().singleOrNull()?.getAdapter()?.data?.size == 1 }
        val spike = tab.childFragmentManager.fragments.filterIsInstance<SpikeFrag>().single()
        // Before any tab click, the list shows the running sale 21.
        assertEquals(21L, spike.getAdapter()!!.data.single().id)
        val list = spike.requireView().view<RecyclerView>(R.id.viewSpikeList)
        driver.await("its row") { list.findViewHolderForAdapterPosition(0) != null }

        // ended: the row keeps its own state, the running sale's countdown does not carry over into it
        spike.requireView().view<TextView>(R.id.viewTabFour).performClick()
        // Both the type and the sale id are awaited, because the type can change before the new
        // data arrives.
        driver.await("the ended sale") { spike.type == 4 && spike.getAdapter()?.data?.singleOrNull()?.id == 23L }
        driver.await("its row") { list.findViewHolderForAdapterPosition(0) != null }
        // Two seconds of main-looper time let any countdown tick; the ended row's "已售空" must still
        // be there afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("已售空", list.findViewHolderForAdapterPosition(0)!!.itemView.view<TextView>(R.id.viewTvSpikeState).text.toString())

        // coming: remind me, stored for the user
        spike.requireView().view<TextView>(R.id.viewTabThree).performClick()
        driver.await("the coming sale") { spike.type == 3 && spike.getAdapter()?.data?.singleOrNull()?.id == 22L }
        driver.await("its row") { list.findViewHolderForAdapterPosition(0) != null }
        // On a coming sale, the state label is what registers the reminder.
        list.findViewHolderForAdapterPosition(0)!!.itemView.view<TextView>(R.id.viewTvSpikeState).performClick()
        driver.await("the reminder") { Backend.store.rows("reminds").isNotEmpty() }
        assertEquals("1", Backend.store.rows("reminds").single().text("userId"))
        // The row's own isRemind flag changes too, not just the store.
        driver.await("the row reminded") { spike.getAdapter()!!.data.single().isRemind == 1 }

        // running: a tap opens the book's detail with the sale
        spike.requireView().view<TextView>(R.id.viewTabTwo).performClick()
        driver.await("the running sale") { spike.type == 2 && spike.getAdapter()?.data?.singleOrNull()?.id == 21L }
        driver.await("its row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.await("the book detail") { driver.top is BookDetailAct }
        val detail = driver.top as BookDetailAct
        // The detail holds both the sale, id 21, and its book, id 3.
        driver.await("the sale on the book") { detail.spike?.id == 21L && detail.bookEntity?.bookId == 3L }
    }
}
