/*
 * Opens the live course list as the logged-in user. It checks that only courses of the user's
 * subject are listed, each with its price or free label, and that tapping a row opens
 * LiveDetailActivityNew with that course's id.
 */
package cn.torlaro.module_live

import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_live.ui.list.LiveListAct
import cn.torlaro.module_live.ui.live.LiveDetailActivityNew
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

/** Live course list /live/index: the live courses of the user's subject; a tap opens the course's detail. */
@RunWith(RobolectricTestRunner::class)
class LiveListTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun coursesOfTheSubjectThenTheDetail() {
        driver.loginAs("13800000001", "123456")
        val activity = driver.open("/live/index") as LiveListAct
        val list = activity.view<RecyclerView>(R.id.viewLiveListView)
        driver.await("the courses") { list.rows().size == 3 }
        // subject 262: course 33 (subject 263) is not listed
        assertEquals(listOf("内科学直播精讲 ￥199.0", "外科学直播（已结束） 免费", "临床执业医师直播课 免费"), list.rows())

        // The row is picked by the start of its title; the ended course's full title carries an
        // extra suffix.
        list.row("外科学直播").performClick()
        driver.await("the detail") { driver.top is LiveDetailActivityNew }
        // getLongExtra defaults to 0, so a missing extra fails the comparison instead of matching.
        assertEquals(32L, driver.top!!.intent.getLongExtra("courseId", 0))
    }
}
