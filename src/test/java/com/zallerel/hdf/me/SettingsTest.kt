package com.zallerel.hdf.me

import android.view.View
import android.widget.Button
import android.widget.TextView
import backend.Backend
import backend.text
import com.zallerel.hdf.me.ui.settings.SettingsAct
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.userRow
import com.zallerel.hdf.user.userService
import com.zallerel.hdf.user.ui_new.login.LoginAct
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings /me/setting: version shown; logout unbinds the push id, clears the login and the me tab offers login; logged out it opens login. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun logoutAndLoginEntry() {
        driver.loginAs("13800000001", "123456")
        Backend.store.update("users", "id", 1) { it.addProperty("pushId", "device-1") }
        var activity = driver.open("/me/setting") as SettingsAct
        assertTrue(activity.view<TextView>(R.id.viewItemVersion).text.endsWith("v1.0"))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.viewItemUpdatePassword).visibility)
        val logout = activity.view<Button>(R.id.viewBtnLogin)
        assertEquals("退出登录", logout.text.toString())
        logout.performClick()
        driver.await("the main screen") { driver.top is MainActivity }
        assertNull(userService.getUser())
        driver.await("the push id unbound") { userRow("13800000001")!!.text("pushId") == "" }
        val tab = driver.meTab().requireView()
        driver.await("the login entry") { tab.view<View>(R.id.viewLoginLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.view<View>(R.id.viewLayoutUserInfo).visibility)

        activity = driver.open("/me/setting") as SettingsAct
        assertEquals("去登录", activity.view<Button>(R.id.viewBtnLogin).text.toString())
        assertEquals(View.GONE, activity.view<View>(R.id.viewItemUpdatePassword).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.viewTvTitleAccount).visibility)
        activity.view<Button>(R.id.viewBtnLogin).performClick()
        driver.await("the login screen") { driver.top is LoginAct }
    }
}
