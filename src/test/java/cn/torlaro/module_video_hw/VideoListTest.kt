/*
 * Opens the video course list without logging in and checks its three view-pager pages: paid
 * courses, free courses, and the whole list. The whole list is then re-sorted by a price tag
 * chosen from the sort panel. Each page's list is reached through that page's fragment.
 */
package cn.torlaro.module_video_hw

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.torlaro.module_video_hw.ui.list.VideoListAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Video course list /video/index: paid and free lists of the user's subject, and the whole list sorted by a tag. */
@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * The tag follows the android:switcher:<pager id>:<position> form that FragmentPagerAdapter
     * gives its fragments. The wait covers that fragment's view being created after the page
     * switch.
     */
    private fun VideoListAct.list(page: Int): RecyclerView {
        view<ViewPager>(R.id.viewPager).currentItem = page
        driver.await("page $page") { supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$page")?.view != null }
        return supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$page")!!.requireView().view(R.id.viewGoodsListView)
    }

    @Test
    fun paidFreeAndSortedLists() {
        val activity = driver.openScreen(VideoListAct::class.java)
        val paid = activity.list(0)
        driver.await("the paid courses") { paid.rows().isNotEmpty() }
        assertTrue(paid.rows().first().contains("临床执业医师精讲班"))
        // The paid page must hold neither open courses nor courses of the other listed title.
        assertTrue(paid.rows().none { "公开课" in it || "临床助理医师" in it })

        val free = activity.list(1)
        driver.await("the free courses") { free.rows().size == 2 }
        assertEquals(listOf("临床执业医师公开课", "病理学基础公开课"), free.rows().map { it.substringBefore(" ") })

        // 全部课程: sorted by the number of buyers first, then by the chosen tag (price, low to high)
        val all = activity.list(2)
        driver.await("the whole list") { all.rows().isNotEmpty() }
        assertTrue(all.rows().first().startsWith("临床执业医师公开课"))
        activity.view<View>(R.id.viewSort).performClick()
        val tags = activity.view<TagFlowLayout>(R.id.viewFlowLayout)
        // Five tags are expected, and the wait also needs the panel to be shown after the sort
        // tap.
        driver.await("the sort tags") { tags.isShown && tags.childCount == 5 }
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { (it as TextView).text == "价格从小到大" }.performClick()
        // The price order is checked at the first and third rows only: ¥0.00 first and ¥99.00
        // third.
        driver.await("the list by price") { all.rows().firstOrNull()?.contains("¥0.00") == true && all.rows().getOrNull(2)?.contains("¥99.00") == true }
        assertEquals("价格从小到大", activity.view<TextView>(R.id.viewSortText).text.toString())
    }
}
