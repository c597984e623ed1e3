/*
 * Exercises VideoDetailActivityNew, opened with courseId and kpointId extras, in three user
 * states. The first is logged in and owning course 101, the second logged in with an expired
 * purchase of course 102, and the third logged out. Each test reads the player's state and url,
 * the directory rows, and the stored studyHistory and videoCollections rows. Together these show
 * which lessons may play and what gets recorded. The tests share the process-wide login, which
 * tearDown clears.
 */
package cn.torlaro.module_video_hw

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import cn.torlaro.module_video_hw.ui.detail.video.VideoDetailActivityNew
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.zallerel.hdf.user.alert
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
import org.robolectric.annotation.Config

/**
 * Video course detail /video/detail: the directory of the course, the chosen lesson played after the playable check,
 * the next lesson when one ends, the watch time stored, collect, the packages switched; a paid lesson of a course not
 * held is refused and records nothing.
 */
// a screen tall enough to show the whole directory, whose rows select the lesson as they are shown
@Config(qualifiers = "w360dp-h1000dp")
@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {
    private val driver = startedApp()

    @After
    fun tearDown() {
        // the login is kept process-wide (utilcode's SPUtils), and the tests of this class share the process
        userService.logout()
        driver.stop()
    }

    /**
     * kpointId defaults to -1, the value sent when a test does not choose a lesson.
     */
    private fun open(courseId: Long, kpointId: Long = -1) = driver.openScreen(VideoDetailActivityNew::class.java) {
        putExtra("courseId", courseId)
        putExtra("kpointId", kpointId)
    }

    @Test
    fun chosenLessonPlaysThenTheNextAndIsRecorded() {
        driver.loginAs("13800000001", "123456")
        val activity = open(101, 10111)
        val player = activity.view<StandardGSYVideoPlayer>(R.id.viewVideoPlayer)
        // Reaching CURRENT_STATE_PLAYING means lesson 10111 passed the playable check before the
        // page text and url are read.
        driver.await("the chosen lesson playing") { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
        assertEquals("临床执业医师精讲班", activity.view<TextView>(R.id.viewCourseTitle).text.toString())
        assertEquals("已购买", activity.view<TextView>(R.id.viewCoursePrice).text.toString())
        assertEquals("https://video.example/10111.mp4", player.url)
        val lessons = activity.view<RecyclerView>(R.id.viewItemRecycler)
        // Chapter rows show their lesson count, and lesson rows show the free and in-progress
        // labels; the in-progress label marks the chosen lesson.
        assertEquals(listOf("第一章 绪论 共2节", "1.1 课程介绍 免费 进行中", "1.2 学习方法", "第二章 总论 共1节"), lessons.rows())

        // Ending playback by hand must move on to lesson 10112, the next one in the chapter.
        player.onAutoCompletion()
        driver.await("the next lesson playing") { player.url == "https://video.example/10112.mp4" && player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
        assertEquals("1.2 学习方法", player.title)
        activity.view<Button>(R.id.viewBtnCollect).performClick()
        driver.await("the collect") { activity.view<Button>(R.id.viewBtnCollect).text == "已收藏" }
        // the packages switch both ways, the chosen one marked
        val packages = activity.view<RecyclerView>(R.id.viewChapterRecycler)
        // Collects the text of each shown package whose background view is selected, so exactly
        // one marked package is expected after each switch.
        val marked = { (0 until packages.childCount).map { packages.getChildAt(it) }.filter { it.view<View>(R.id.viewChapterBackground).isSelected }.map { it.texts().joinToString() } }
        packages.row("强化篇").performClick()
        driver.await("the second package") { lessons.rows() == listOf("第一章 强化训练 共1节") }
        assertEquals(listOf("强化篇"), marked())
        packages.row("基础篇").performClick()
        driver.await("the first package") { lessons.rows() == listOf("第一章 绪论 共2节", "第二章 总论 共1节") }
        assertEquals(listOf("基础篇"), marked())
        activity.finish()
        // The detail must be gone before the store is read, because the watch time of the lesson
        // in play is written on leaving.
        driver.await("the detail closed") { driver.top !is VideoDetailActivityNew }

        val studied = { Backend.store.rows("studyHistory") { it.text("userId") == "1" && it.text("courseId") == "101" }.map { it.text("kpointId") }.toSet() }
        // Both lessons are expected: one played before the auto-completion, the other until the
        // screen closed.
        driver.await("the watch time of both lessons") { studied() == setOf("10111", "10112") }
        assertEquals(1, Backend.store.rows("videoCollections") { it.text("userId") == "1" && it.text("courseId") == "101" }.size)
    }

    @Test
    fun paidLessonNeedsTheCourseFreeOneNeedsNothing() {
        driver.loginAs("13800000001", "123456")
        // 102 was bought, but the purchase has expired
        val activity = open(102)
        val lessons = activity.view<RecyclerView>(R.id.viewItemRecycler)
        driver.await("the directory") { lessons.rows().size == 3 }
        // The visible buy button shows that the expired purchase counts as not held.
        assertTrue(activity.view<Button>(R.id.viewBtnBuy).isShown)
        lessons.row("1.2 第2讲").performClick()
        driver.await("the refusal") { driver.alert() == "请先购买课程" }
        val player = activity.view<StandardGSYVideoPlayer>(R.id.viewVideoPlayer)
        // After the refused tap the player is still in its normal state, so nothing was started.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.currentState)

        lessons.row("1.1 第1讲").performClick()
        driver.await("the free lesson playing") { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
        assertEquals("https://video.example/10211.mp4", player.url)

        // the paid lesson refused while the free one plays: that one plays on and only its watch time is stored
        driver.dialogs().forEach { it.dismiss() }
        // Earlier dialogs were dismissed just above, so the awaited alert can only come from this
        // second tap.
        lessons.row("1.2 第2讲").performClick()
        driver.await("the refusal") { driver.alert() == "请先购买课程" }
        assertEquals("https://video.example/10211.mp4", player.url)
        val studied = { Backend.store.rows("studyHistory") { it.text("userId") == "1" && it.text("courseId") == "102" } }
        driver.await("the watch time") { studied().isNotEmpty() }
        // single() also proves that only one record exists while the free lesson plays. That
        // instance is kept to tell it apart from the row written on leaving.
        val first = studied().single()
        activity.finish()
        // Identity is compared, not equality, so any row object other than first means a new write
        // after finish().
        driver.await("the watch time on leaving") { studied().any { it !== first } }
        // Only kpoint 10211 is present, so the refused paid lesson never got a record.
        assertEquals(listOf("10211"), studied().map { it.text("kpointId") })
    }

    @Test
    fun loggedOutOnlyFreeLessonsPlay() {
        // There is no loginAs here, and tearDown's logout keeps an earlier test's login from
        // carrying over.
        val activity = open(101)
        val lessons = activity.view<RecyclerView>(R.id.viewItemRecycler)
        // Four rows means both chapters plus the first chapter's two lessons.
        driver.await("the directory") { lessons.rows().size == 4 }
        assertEquals("¥199.00", activity.view<TextView>(R.id.viewCoursePrice).text.toString())
        lessons.row("1.2 学习方法").performClick()
        driver.await("the refusal") { driver.alert() == "请先登录" }
        lessons.row("1.1 课程介绍").performClick()
        val player = activity.view<StandardGSYVideoPlayer>(R.id.viewVideoPlayer)
        driver.await("the free lesson playing") { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
    }
}
