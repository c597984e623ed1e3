/*
 * Covers two ways into a live session. First, DWLive.loginError is set so the room login fails;
 * the test checks the error alert and that confirming it closes LiveLoginActivity back to
 * MainActivity. Then a route carrying a kpointId opens ReplayPlayActivity, which shows the stored
 * watch time, and closing it must write one liveWatchTimes row.
 */
package cn.torlaro.module_live

import android.widget.Button
import backend.Backend
import backend.text
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import cn.torlaro.module_live.net.LiveUrlConstants
import com.alibaba.android.arouter.launcher.ARouter
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity
import com.bokecc.sdk.mobile.live.DWLive
import com.zallerel.hdf.live_login.LiveLoginActivity
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Entering a live room or a replay: a failed room login shows its error, whose confirm closes the screen; the lesson
 * of kpointId opens its replay with the user's watch times, which the replay reports on closing.
 */
@RunWith(RobolectricTestRunner::class)
class LiveLoginTest {
    private val driver = startedApp()

    @After
    fun tearDown() {
        // loginError is static, so it is reset here; otherwise the failure would carry into the
        // next test run in the same process.
        DWLive.loginError = null
        driver.stop()
    }

    @Test
    fun failedLoginThenReplay() {
        driver.loginAs("13800000001", "123456")
        DWLive.loginError = "直播间未开启"
        LiveLoginActivity.startLive(driver.top!!, 1, "张三", LiveUrlConstants.CC_ID, "R311", "T311", "31")
        driver.await("the error") { driver.alert() == "登录直播间失败,直播间未开启" }
        driver.dialogs().filterIsInstance<SweetAlertDialog>().last()
            .findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        driver.await("the login closed") { driver.top is MainActivity }

        ARouter.getInstance().build("/live/detail").withLong("courseId", 31).withLong("kpointId", 313).navigation()
        driver.await("the replay") { driver.top is ReplayPlayActivity }
        assertEquals(listOf("回放 C313\n张三\n420"), driver.visibleTexts())
        // Existing watch-time rows are removed first, so the row awaited below can only come from
        // closing this replay.
        Backend.store.remove("liveWatchTimes") { true }
        driver.top!!.finish()
        driver.await("the watch time") { Backend.store.rows("liveWatchTimes").isNotEmpty() }
        val row = Backend.store.rows("liveWatchTimes").single()
        // The row holds both the total watchTime of 600 and the lastWatchTime of 420 that the
        // replay screen showed.
        assertEquals(listOf("1", "31", "313", "600", "420"), listOf("userId", "courseId", "liveId", "watchTime", "lastWatchTime").map { row.text(it) })
    }
}
