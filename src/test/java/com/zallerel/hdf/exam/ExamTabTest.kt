/*
 * Checks the exam tab end to end from a fresh login. The test opens the tab and checks the
 * profession and exam date. If the records are still syncing, it checks that the mistakes entry is
 * held back. It then runs until the sync banner reads done and checks what the sync produced
 * locally and on the backend. Last, it opens the subject's one banner page in the web screen.
 */
package com.zallerel.hdf.exam

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.text
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.userService
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** The exam tab /exam/index, the main screen's second tab: profession and exam date; the question bank and the records synced; the subject's banners; mistakes held back while syncing. */
@RunWith(RobolectricTestRunner::class)
class ExamTabTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun syncsShowsTheSubjectsBannersAndOpensThem() {
        driver.loginAs("13800000001", "123456")
        // the phone's free space, which the download checks before it writes
        ShadowStatFs.registerStats(driver.app.cacheDir, 100000, 100000, 100000)
        // examTab reloads the main screen and switches to its second tab.
        val tab = driver.examTab()
        val root = tab.requireView()
        val subject = userService.getProfessionSubject()!!
        driver.await("the profession") { root.view<TextView>(R.id.viewTvProfession).text == subject.subjectName }
        driver.await("the exam date") { root.view<TextView>(R.id.viewTvExamTime).text == "考试时间：2020-02-28" }

        val banner = tab.childFragmentManager.fragments.filterIsInstance<BannerFrag>().single()
        // the tab starts the syncs with the main screen: while the records still sync, the mistakes entry asks to wait
        if (BannerFrag.isSyncing(banner)) {
            banner.requireView().view<View>(R.id.viewTvMistakes).performClick()
            assertEquals("请先等待同步完成", ShadowToast.getTextOfLatestToast())
        }

        val done = "试题同步完成，点击此条消息即可关闭"
        // runUntil is given 60000 as its limit, because the whole question download and store has
        // to finish inside it.
        driver.runUntil(60000) { root.view<TextView>(R.id.viewTvSync).text == done }
        assertEquals(done, root.view<TextView>(R.id.viewTvSync).text.toString())
        // Chapter 3001 ends up with two questions stored.
        assertEquals(2, driver.db { getQuestionDao().getTotalQuestionNum(3001) })
        driver.await("the records synced") { !BannerFrag.isSyncing(banner) }
        // The backend keeps a sync device row keyed "1&subjectId".
        driver.await("the sync device kept") {
            Backend.store.rows("syncDevices") { it.text("key") == "1&${subject.subjectId}" }.isNotEmpty()
        }

        val pager = banner.requireView().view<XBanner>(R.id.viewXBanner).getChildAt(0) as ViewPager
        driver.await("the banners") { pager.adapter!!.count == 1 }
        // The first page is clicked, and its url is expected in the web screen's "url" extra.
        pager.getChildAt(0).performClick()
        driver.await("the web page") { driver.top is WebActivity }
        assertEquals("https://www.edu-portal.example/static/html/exam-sprint.html", driver.top!!.intent.getStringExtra("url"))
        // A last question record for the subject is stored locally after the sync.
        assertTrue(driver.db { getSyncDao().getLastQuestionRecord(subject.subjectId) } != null)
    }
}
