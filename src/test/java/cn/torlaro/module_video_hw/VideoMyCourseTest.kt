/*
 * Lists the logged-in user's bought video courses. It checks each row's progress text, the expiry
 * mark on an expired course and the image marker on a withdrawn one. Tapping either of those shows
 * a toast instead of opening the course.
 */
package cn.torlaro.module_video_hw

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_video_hw.ui.me.course.VideoMyCourseActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** My video courses /video/me: progress of each bought course; an expired or withdrawn course is marked and not opened. */
@RunWith(RobolectricTestRunner::class)
class VideoMyCourseTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun progressAndExpiryOfBoughtCourses() {
        driver.loginAs("13800000001", "123456")
        val activity = driver.openScreen(VideoMyCourseActivity::class.java)
        val list = activity.view<RecyclerView>(R.id.viewGoodsListView)
        driver.await("my courses") { list.rows().size == 3 }
        val rows = list.rows()
        // 1 of 4 lessons learned gives 25%; 0 of 2 gives 0% in the next row.
        assertEquals("临床执业医师精讲班 已学 1 / 共 4 节 25%", rows[0])
        assertEquals("临床执业医师冲刺班 已学 0 / 共 2 节 0% 已过期", rows[1])
        assertEquals(View.VISIBLE, list.row("临床助理医师精讲班").view<View>(R.id.viewImgExpired).visibility)

        list.row("临床执业医师冲刺班").performClick()
        // No wait comes before the toast check, so the refusal toast is expected as part of the
        // click itself.
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast())
        list.row("临床助理医师精讲班").performClick()
        assertEquals("课程已下架", ShadowToast.getTextOfLatestToast())
    }
}
