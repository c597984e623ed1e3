/*
 * Drives the home tab's news page against the local backend and checks the banner, paging with a
 * retry, and opening an article. openNews switches to the news tab and waits for the first page,
 * and loadMoreRow reads the footer row that follows the articles. The test stops the backend so
 * the next page fails, restarts it, and retries by tapping that footer. The driver is stopped
 * after each test so the next one starts from a fresh app.
 */
package com.zallerel.hdf.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.flyco.tablayout.SlidingTabLayout
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.home.ui.news.NewsFrag
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** News, the second page of the home tab: the news banner and the subject's articles page by page (a failed page is retried); an article opens /main/web. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val driver = homeApp()

    @After
    fun tearDown() = driver.stop()

    private fun openNews(): NewsFrag {
        // Tab index 1 is the news page; the click goes to the title's parent, the tab cell, not to
        // the title view.
        val tabs = driver.homeFrag.requireView().view<SlidingTabLayout>(R.id.viewHomeTabLayout)
        (tabs.getTitleView(1).parent as View).performClick()
        val news = driver.homePage<NewsFrag>()
        // The first page holds ten articles, and the positions and counts used later in the test
        // assume that size.
        driver.await("the first page") { news.newsAdapter.data.size == 10 }
        return news
    }

    /** The text of the row after the articles, scrolled into view. */
    private fun loadMoreRow(list: RecyclerView): String {
        // With ten articles the adapter has eleven items, so this reads position 10, the footer.
        val position = list.adapter!!.itemCount - 1
        list.scrollToPosition(position)
        driver.await("the load-more row") { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
        // The footer's second child holds its message.
        return (row.getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun pagesThroughTheArticlesRetryingAFailedPageAndOpensOne() {
        val news = openNews()
        val root = news.requireView()
        assertEquals(View.VISIBLE, root.view<View>(R.id.viewConstraintLayout).visibility)
        assertEquals(1, (root.view<XBanner>(R.id.viewXBanner).getChildAt(0) as ViewPager).adapter!!.count)
        assertEquals("资讯一：备考计划", news.newsAdapter.data[0].title)

        // the backend gone: the next page fails and is offered again
        val list = root.view<RecyclerView>(R.id.viewNewsList)
        // With the server gone, the next-page request fails and the list keeps its ten articles.
        Backend.stop()
        driver.await("the failed page") { loadMoreRow(list) == "加载失败，点击重试" }
        assertEquals(10, news.newsAdapter.data.size)

        // Backend.start returns the address the app reads from the hdf.backend property, so it is
        // published there before the retry.
        System.setProperty("hdf.backend", Backend.start())
        // Position 10 is the footer after ten articles; tapping it asks for the failed page again.
        list.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        driver.await("the second page") { news.newsAdapter.data.size == 11 }
        assertEquals("资讯十一：考前提醒", news.newsAdapter.data[10].title)
        // Distinct ids show that the retried page added no duplicate articles.
        assertEquals(11, news.newsAdapter.data.distinctBy { it.id }.size)
        assertEquals("没有更多了", loadMoreRow(list))

        driver.tapRow(list, 0)
        driver.await("the article") { driver.top is WebActivity }
        assertEquals("http://www.edu-app.example/news/201.html", driver.top!!.intent.getStringExtra("url"))
    }
}
