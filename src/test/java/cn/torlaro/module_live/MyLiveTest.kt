/*
 * Opens the logged-in user's bought live courses, checks the single row with its count of lessons
 * learned, and checks that tapping it opens the detail of course 33.
 */
package cn.torlaro.module_live

import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_live.ui.live.LiveDetailActivityNew
import cn.torlaro.module_live.ui.me.VideoMyLiveActivity
import cn.torlaro.module_video_hw.row
import cn.torlaro.module_video_hw.rows
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My lives /live/me: the live courses the user bought, with the lessons over; a tap opens the course. */
@RunWith(RobolectricTestRunner::class)
class MyLiveTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun boughtCourses() {
        driver.loginAs("13800000001", "123456")
        val activity = driver.open("/live/me") as VideoMyLiveActivity
        val list = activity.view<RecyclerView>(R.id.viewLiveListView)
        // Any row ends the wait; the exact list is compared next, so an extra or missing course
        // fails.
        driver.await("the courses") { list.rows().isNotEmpty() }
        assertEquals(listOf("助理医师直播冲刺 已学 1/1"), list.rows())

        list.row("助理医师直播冲刺").performClick()
        driver.await("the detail") { driver.top is LiveDetailActivityNew }
        // The bought list is not limited to the user's subject: course 33 is left out of the
        // subject's live list but appears here.
        assertEquals(33L, driver.top!!.intent.getLongExtra("courseId", 0))
    }
}
