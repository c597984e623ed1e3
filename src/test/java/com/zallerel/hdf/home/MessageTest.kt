/*
 * Drives the message centre from the home page's toolbar menu. Its adapter must hold user 1's four
 * messages in order. Tapping a row marks it read in the backend's "messages" table and in the
 * adapter, then opens what it is about: an order detail for a shipping message, a web page for a
 * topic. isRead re-reads the backend row on every call, so awaits on it see the change.
 */
package com.zallerel.hdf.home

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import com.zallerel.hdf.home.entity.MessageDataEntity
import com.zallerel.hdf.home.ui.main.MainFragNew
import com.zallerel.hdf.home.ui.message.MessageAct
import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message centre /home/message, from the home page's menu: the user's messages; a tap marks one read and opens what it is about. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    private val driver = homeApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * The !! throws if no message has that id.
     */
    private fun isRead(id: String) = Backend.store.find("messages", "id", id)!!.text("isRead")

    @Test
    fun tappedMessagesAreMarkedReadAndOpenTheirPage() {
        val page = driver.homePage<MainFragNew>()
        page.requireView().view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuMsg, 0)
        driver.await("the message centre") { driver.top is MessageAct }
        val activity = driver.top as MessageAct
        val adapter = activity.adapter!!
        driver.await("the messages") { adapter.data.size == 4 }
        assertEquals(listOf("m1", "m2", "m3", "m4"), adapter.data.map { it.id }) // not another user's
        assertTrue(driver.screen(), driver.visibleTexts().containsAll(listOf("欢迎使用", "祝您备考顺利", "专题：考前冲刺", "课程开课提醒", "生理学视频课")))
        val list = activity.view<RecyclerView>(R.id.viewMessageList)
        driver.tapRow(list, 0)
        // Both the backend row and the adapter item must turn "Y".
        driver.await("m1 read") { isRead("m1") == "Y" && (adapter.getItem(0) as MessageDataEntity).isRead == "Y" }
        val title = list.findViewHolderForAdapterPosition(0)!!.itemView.view<TextView>(R.id.viewTvTextTitle)
        // The read row's title takes this text colour.
        assertEquals(0xFFACACAC.toInt(), title.currentTextColor)
        // Tapping m1 marks only m1 read.
        assertEquals("N", isRead("m2"))
        driver.tapRow(list, 3) // read before: shipping details open their order
        driver.await("the order detail") { driver.top is OrderDetailAct }
        // The shipping message opens order 8.
        assertEquals(8L, driver.top!!.intent.getLongExtra("orderId", 0))
        driver.top!!.finish()
        driver.settle()
        // Finishing the order detail returns to the message centre, whose shipping texts still
        // show.
        assertTrue(driver.top is MessageAct)
        assertTrue(driver.visibleTexts().containsAll(listOf("您的图书已发货", "SF100200", "顺丰速运", "NO20300302")))

        driver.tapRow(list, 1) // a topic: its page
        driver.await("the topic page") { driver.top is WebActivity }
        assertEquals("https://www.edu-portal.example/static/html/topic.html", driver.top!!.intent.getStringExtra("url"))
        // Opening the topic also marks m2 read, while m3, never tapped, stays "N".
        driver.await("m2 read") { isRead("m2") == "Y" }
        assertEquals("N", isRead("m3"))
    }
}
