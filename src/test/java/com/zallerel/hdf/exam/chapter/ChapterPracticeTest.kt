/*
 * Walks the exam tab's chapter list in the shop app. It first waits for both the question sync and
 * the record sync to end, because each one reloads the tree. It then opens a chapter's sheet and
 * reopens it from the last-chapter tip. Next it unlocks a share-locked chapter by sharing. Finally
 * it tries to pay for a packaged chapter, checking the order in the backend store and the lock
 * state in the list adapter.
 */
package com.zallerel.hdf.exam.chapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.examTab
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.hdf.shopping.lastToast
import com.zallerel.hdf.shopping.shopApp
import com.zallerel.hdf.shopping.tap
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import com.zallerel.module_public.widget.ShareDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/** Chapter practice on the exam tab: the chapter tree, a chapter's sheet opened in AnswerAct and continued from the tip; a chapter locked for sharing unlocks when shared, one sold in a package stays locked while payment answers unpaid, which the screen tells. */
@RunWith(RobolectricTestRunner::class)
class ChapterPracticeTest {
    private val driver = shopApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * single throws unless exactly one row has that name.
     */
    private fun ExamChapterListFrag.row(name: String) = adapter.data.single { it.name == name }

    @Test
    fun chapterTreeSheetsShareAndPay() {
        // Registers block statistics for the cache directory, so StatFs queries on it report
        // space.
        ShadowStatFs.registerStats(driver.app.cacheDir, 100000, 100000, 100000)
        val tab = driver.examTab()
        val list = tab.childFragmentManager.fragments.filterIsInstance<ExamChapterListFrag>().single()
        // once the question bank is synced the tree is loaded again with its question counts
        driver.await("the chapter tree") { !list.syncState && list.adapter.data.map { it.name to it.qstNum } == listOf("第一篇 生理学" to 3) }
        // the records' sync that the tab starts too reloads the tree when it ends
        val banner = tab.childFragmentManager.fragments.filterIsInstance<BannerFrag>().single()
        driver.await("the records synced") { !BannerFrag.isSyncing(banner) }
        // Lets the reload that the record sync triggers finish before tapping.
        driver.settle()
        // Tapping the part expands it, listing its three chapters under it.
        driver.tap("第一篇 生理学")
        assertEquals(listOf("第一篇 生理学", "第一章 循环系统", "第二章 消化系统", "第三章 呼吸系统"), list.adapter.data.map { it.name })

        driver.tap("第一章 循环系统")
        driver.await("the chapter sheet") { driver.top is AnswerAct }
        // The chapter's latest sheet holds the chapter's name and its 2 questions.
        val sheet = driver.db { getQuestionSheetDao().getChapterLastSheet(262, 1, 3001, 0) }!!
        assertEquals("第一章 循环系统" to 2, sheet.sheetName to sheet.totalQuestionNum)
        // AnswerAct gets the sheet to open through the ANSWER_SHEET_ID extra.
        assertEquals(sheet.id, driver.top!!.intent.getStringExtra(AnswerAct.ANSWER_SHEET_ID))
        driver.top!!.finish()
        driver.settle()
        // back on the tab: the tip offers the chapter left unfinished, and opens its sheet again
        val tip = list.requireView().view<TextView>(R.id.viewTvLastAnswerChapter)
        driver.await("the last chapter tip") { tip.isShown && tip.text.toString() == "上次做到《第一章 循环系统》，点击继续答题" }
        tip.performClick()
        driver.await("the sheet continued") { driver.top is AnswerAct && driver.top!!.intent.getStringExtra(AnswerAct.ANSWER_SHEET_ID) == sheet.id }
        driver.top!!.finish()
        driver.settle()

        // locked for sharing (the list came back folded on return): the share unlocks it
        driver.tap("第一篇 生理学")
        driver.tap("第二章 消化系统")
        // A locked chapter opens the share dialog instead of AnswerAct.
        assertFalse(driver.top is AnswerAct)
        val share = list.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        share.requireView().view<View>(com.zallerel.module_public.R.id.viewShareWeChat).performClick()
        // After the share, the row's isView turns "Y", and the backend stores an unlock for
        // catalog 3002.
        driver.await("the chapter unlocked") { list.row("第二章 消化系统").isView == "Y" }
        assertEquals(listOf("3002"), Backend.store.rows("unlocks") { it.text("userId") == "1" }.map { it.text("catalogId") })

        // sold in a package: the pay modes, an order made, payment answers unpaid (told), the chapter stays locked
        driver.tap("第三章 呼吸系统")
        driver.tap("呼吸系统(365天)")
        driver.tap("支付宝支付")
        val payDialog = driver.dialogs().last()
        // Choosing Alipay checks its box and leaves the WeChat one unchecked.
        assertEquals(listOf(true, false), listOf(R.id.viewCheckAli, R.id.viewCheckWeChat).map { payDialog.findViewById<CheckBox>(it)!!.isChecked })
        driver.tap("立即解锁")
        driver.await("the order") { Backend.store.rows("chapterOrders").isNotEmpty() }
        val order = Backend.store.rows("chapterOrders").single()
        // The order is made for point 3003 with the pay mode "ALIPAY" and the state "INIT".
        assertEquals(listOf("3003", "1", "2", "ALIPAY", "INIT"), listOf("pointId", "userId", "courseId", "payModel", "orderState").map { order.text(it) })
        driver.await("the payment refused") { lastToast() == "支付错误了" }
        assertFalse(driver.top is AnswerAct)
        // The chapter stays "N" because the payment answered unpaid.
        assertEquals("N", list.row("第三章 呼吸系统").isView)
    }
}
