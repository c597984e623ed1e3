/*
 * Drives the video settings screen and then a course screen to check that the settings reach the
 * player. The test reads the default core label, opens the core dialog and picks Ijk, then turns
 * hard decoding on. It checks that both choices are stored in the "Config" preferences. Only then
 * does it open a course's detail screen, so the last two assertions see the player factory and the
 * media-codec flag after that screen has started with the stored choices.
 */
package cn.torlaro.module_video_hw

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cn.torlaro.module_video_hw.ui.detail.video.VideoDetailActivityNew
import cn.torlaro.module_video_hw.ui.setting.VideoSettingAct
import com.blankj.utilcode.util.SPUtils
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Video settings /video/setting: the player core chosen in its dialog and hard decoding, applied when a course plays. */
@RunWith(RobolectricTestRunner::class)
class VideoSettingTest {
    /**
     * Each test instance starts its own app, and tearDown stops it after every test so that no
     * state carries over.
     */
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun chosenCoreAndDecodingApplyToThePlayer() {
        val activity = driver.openScreen(VideoSettingAct::class.java)
        assertEquals("ExoPlayer", activity.view<TextView>(R.id.viewTvPlayerCore).text.toString())
        activity.view<View>(R.id.viewLayoutPlayerCore).performClick()
        // dialogs() is read only once it is non-empty, so last() below always has a dialog to
        // pick.
        driver.await("the player core dialog") { driver.dialogs().isNotEmpty() }
        driver.dialogs().last().findViewById<View>(R.id.viewLayoutIjk)!!.performClick()
        // The label is checked only after the dialog has gone, so it shows the value the dialog
        // left behind.
        driver.await("the dialog closed") { driver.dialogs().isEmpty() }
        assertEquals("IjkPlayer", activity.view<TextView>(R.id.viewTvPlayerCore).text.toString())
        // The assertion two lines down expects true, so this single click relies on the switch
        // starting off.
        activity.view<SwitchCompat>(R.id.viewSwitchHardDecode).performClick()
        assertEquals("IjkPlayer", SPUtils.getInstance("Config").getString("player_core"))
        assertTrue(SPUtils.getInstance("Config").getBoolean("hard_decode_enable"))

        // The course id is passed as a Long extra, 103L.
        driver.openScreen(VideoDetailActivityNew::class.java) { putExtra("courseId", 103L) }
        // This compares the class the factory holds, not an instance.
        assertEquals(IjkPlayerManager::class.java, PlayerFactory.getPlayManager())
        assertTrue(GSYVideoType.isMediaCodec())
    }
}
