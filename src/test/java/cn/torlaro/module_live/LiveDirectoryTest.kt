/*
 * Walks the directory tab of course 31. It waits for three lesson rows and checks their state
 * labels and the 1/3 progress. It then taps a paid lesson to reach the checkout and a live lesson
 * to reach LivePlayActivity. The single liveSigns row stored afterwards shows that the sign-in was
 * sent with the user, course, lesson and state.
 */
package cn.torlaro.module_live

import android.widget.TextView
import backend.Backend
import backend.text
import cn.torlaro.module_live.ui.live.LiveDetailActivityNew
import cn.torlaro.module_video_hw.row
import cn.torlaro.module_video_hw.rows
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The directory tab: lessons with their state and the course's progress; a paid lesson of a course not bought opens
 * the checkout; a lesson living now is signed in to and its live room entered.
 */
// a screen tall enough to show every lesson
@Config(qualifiers = "w360dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class LiveDirectoryTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun lessonsThenCheckoutThenLiveRoom() {
        driver.loginAs("13800000001", "123456")
        val detail = driver.openLive(31)
        // Page 1 of the view pager is the directory tab. directory() returns null until that tab's
        // fragment has a view.
        detail.view<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        val lessons = detail.directory()!!
        driver.await("the rows") { lessons.rows().size == 3 }
        assertEquals(listOf(
            "[回看] 导学 2025-01-01 19:00:00至2025-01-01 21:00:00 免费",
            "[正在直播] 绪论 2026-01-01 19:00:00至2099-12-31 21:00:00 免费 进入",
            "[直播] 心血管系统 2099-01-01 19:00:00至2099-01-01 21:00:00"
        ), lessons.rows())
        assertEquals("1/3", detail.view<TextView>(R.id.viewTextProgress).text.toString())

        lessons.row("心血管系统").performClick()
        driver.await("the checkout") { driver.top is OrderCreateAct }
        // Finishing the checkout returns to the detail. The directory is fetched again below
        // instead of reusing lessons, because the fragment holding it may have been rebuilt.
        driver.top!!.finish()
        driver.await("the detail again") { driver.top is LiveDetailActivityNew }

        detail.directory()!!.row("绪论").performClick()
        driver.await("the live room") { driver.top is LivePlayActivity }
        assertEquals(listOf("直播间 R311\n张三"), driver.visibleTexts())
        val sign = Backend.store.rows("liveSigns").single()
        // single() also proves that exactly one sign-in row was stored for the tap.
        assertEquals(listOf("1", "31", "311", "0"), listOf("userId", "courseId", "liveId", "liveCourseState").map { sign.text(it) })
    }
}
