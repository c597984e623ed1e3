/*
 * Drives the home page of the logged-in default user. It waits for the lists to load, checks which
 * items show and in what order, then opens the banner, notice and hot-news pages through opened()
 * and reads their urls. It opens the message centre from the toolbar menu. It then picks 护师 in
 * ChooseProfessionAct and checks that the reloaded home page shows only that subject's books, with
 * the other groups hidden.
 */
package com.zallerel.hdf.home

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.home.ui.main.MainFragNew
import com.zallerel.hdf.home.ui.message.MessageAct
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.entity.ProfessionSubjectAdapterItemEntity
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home page of the home tab: the subject's notice, hot news, live, video and book lists and the banners showing now; a tap opens its route; another subject chosen there shows its own. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val driver = homeApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Runs tap, waits for WebActivity, reads its "url" extra, then finishes it and settles back to
     * the home page. getStringExtra gives null when the extra is absent, hence the nullable
     * result.
     */
    private fun opened(tap: () -> Unit): String? {
        tap()
        driver.await("the web page") { driver.top is WebActivity }
        val url = driver.top!!.intent.getStringExtra("url")
        driver.top!!.finish()
        driver.settle()
        return url
    }

    @Test
    fun showsTheSubjectsListsOpensTheTappedOnesAndFollowsAnotherSubject() {
        val page = driver.homePage<MainFragNew>()
        val root = page.requireView()
        // Waits until the video list has items and the live list exactly two. Texts are read only
        // after that.
        driver.await("the home page data") { page.mVideoAdapter!!.data.isNotEmpty() && page.mLiveAdapter!!.data.size == 2 }
        val texts = driver.visibleTexts()
        // living first, then the live courses of state "2"; video courses of state "2"; the subject's books only
        assertTrue(texts.containsAll(listOf("临床执业医师", "2030年医师资格考试报名已开始", "医师资格考试时间公布",
            "今晚直播：病理学", "免费", "内科学直播精讲", "05月01日-05月20日", "￥199.0", "生理学视频课", "24课时",
            "临床执业医师通关宝典", "89.50", "123已购")))
        // None of the ended live course, the unlisted video course or the other subject's book may
        // show.
        assertFalse(texts.any { it in listOf("外科学直播（已结束）", "未上架的视频课", "护师考试指导") })
        assertTrue(texts.indexOf("今晚直播：病理学") < texts.indexOf("内科学直播精讲"))
        // The loading view is gone once the data has come.
        assertEquals(View.GONE, root.view<View>(R.id.viewLoading).visibility)

        // the two home banners showing now; the second opens its page
        val pager = root.view<XBanner>(R.id.viewXBanner).getChildAt(0) as ViewPager
        assertEquals(2, pager.adapter!!.count)
        assertEquals("https://www.edu-portal.example/static/html/sprint.html", opened { pager.getChildAt(1).performClick() })

        val notice = root.view<TextView>(R.id.viewTvNotifyMessage)
        assertEquals("https://www.edu-portal.example/static/html/apply.html", opened { notice.performClick() })
        val hotNews = root.view<ViewFlipper>(R.id.viewFlipperHotNews)
        assertEquals(2, hotNews.childCount)
        assertEquals("http://www.company.example/news/101.html", opened { hotNews.getChildAt(0).performClick() })

        // Opens the message centre through the toolbar menu item, as a tap on it would.
        root.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuMsg, 0)
        driver.await("the message centre") { driver.top is MessageAct }
        driver.top!!.finish()
        driver.settle()

        // another subject, chosen from the home page: its books; the lists it has nothing for are hidden
        root.view<TextView>(R.id.viewTvProfession).performClick()
        driver.await("the profession list") { driver.top is ChooseProfessionAct }
        val choose = driver.top as ChooseProfessionAct
        val professions = choose.view<RecyclerView>(R.id.viewChooseProfessionRecyclerView)
        // Waits for seven adapter items. The row is then found by subject name, and items of other
        // types give null through as? and never match.
        driver.await("the professions") { (professions.adapter?.itemCount ?: 0) == 7 }
        driver.tapRow(professions, choose.adapter!!.data.indexOfFirst { (it as? ProfessionSubjectAdapterItemEntity)?.subjectName == "护师" })
        choose.view<Button>(R.id.viewBtnConfirm).performClick()
        driver.await("the main screen") { driver.top is MainActivity }
        // The main screen is reloaded after the choice, so the home page is looked up again rather
        // than reused.
        val again = driver.homePage<MainFragNew>()
        val view = again.requireView()
        driver.await("the books of 护师") { again.bookAdapter!!.data.map { it.bookName } == listOf("护师考试指导") }
        // The hot-news layout hides once 护师's data has loaded, because that subject has none.
        driver.await("the lists of 护师") { view.view<View>(R.id.viewLoading).visibility == View.GONE && view.view<View>(R.id.viewLayoutHotNews).visibility == View.GONE }
        assertEquals("护师", view.view<TextView>(R.id.viewTvProfession).text.toString())
        // The notice, live and video groups are hidden for 护师, while the book group stays visible.
        for (id in listOf(R.id.viewTvNotifyMessage, R.id.groupLive, R.id.groupVideo)) {
            assertEquals(View.GONE, view.view<View>(id).visibility)
        }
        assertEquals(View.VISIBLE, view.view<View>(R.id.groupBook).visibility)
    }
}
