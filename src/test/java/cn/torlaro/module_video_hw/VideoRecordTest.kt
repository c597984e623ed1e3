/*
 * Hosts the play-history strip fragment, obtained from its ARouter route, inside the current top
 * activity. A live record must open LiveDetailActivityNew with the course and kpoint ids, and a
 * video record must open VideoDetailActivityNew with its course id.
 */
package cn.torlaro.module_video_hw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_live.ui.live.LiveDetailActivityNew
import cn.torlaro.module_video_hw.ui.detail.video.VideoDetailActivityNew
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The play-history strip /video/record/index: a live record opens the live course's detail, a video record the video course's. */
@RunWith(RobolectricTestRunner::class)
class VideoRecordTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun tapOpensLiveOrVideoDetail() {
        driver.loginAs("13800000001", "123456")
        val host = driver.top as FragmentActivity
        // For a fragment route, navigation() returns the Fragment itself, hence the cast.
        val strip = ARouter.getInstance().build("/video/record/index").navigation() as Fragment
        // commitNow attaches the fragment synchronously, so its view exists on the next line and
        // the !! holds.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, strip).commitNow()
        val list = strip.view!!.findViewById<RecyclerView>(R.id.viewRecordListView)!!
        driver.await("the records") { list.rows().size == 3 }

        list.row("临床执业医师直播课-第1讲").performClick()
        driver.await("the live detail") { driver.top is LiveDetailActivityNew }
        assertEquals(listOf(201L, 2011L), listOf("courseId", "kpointId").map { driver.top!!.intent.getLongExtra(it, 0) })
        driver.top!!.finish()
        // The identity check confirms the back step returned to the very activity holding the
        // strip, so list is still the view on screen.
        driver.await("the strip again") { driver.top === host }

        list.row("临床执业医师精讲班-1.1 课程介绍").performClick()
        driver.await("the video detail") { driver.top is VideoDetailActivityNew }
        assertEquals(101L, driver.top!!.intent.getLongExtra("courseId", 0))
    }
}
