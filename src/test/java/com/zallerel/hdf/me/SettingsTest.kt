/*
 * Two flows on the settings screen. logoutAndLoginEntry gives the logged-in user a push id, logs
 * out, and checks that the backend cleared the id, the local user is gone, and the me tab and
 * settings show their logged-out form. checkUpgrade opens settings by intent and taps the version
 * row to get the upgrade screen for appVersions row 1. It runs that download to the end, then
 * lowers the row's versionCode to 1 so the next check finds nothing newer.
 */
package com.zallerel.hdf.me

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import backend.Backend
import backend.text
import cn.torlaro.module_video_hw.openScreen
import com.tencent.bugly.beta.Beta
import com.zallerel.hdf.me.ui.settings.SettingsAct
import com.zallerel.hdf.ui.UpgradeActivity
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

/**
 * Settings /me/setting: version shown; logout unbinds the push id, clears the login and the me tab offers login; logged out it opens login;
 * 检查更新 opens the upgrade screen for a newer version, which downloads it, and nothing for none newer.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun logoutAndLoginEntry() {
        driver.loginAs("13800000001", "123456")
        // The push id is put straight into the store so that logout has one to unbind.
        Backend.store.update("users", "id", 1) { it.addProperty("pushId", "device-1") }
        var activity = driver.open("/me/setting") as SettingsAct
        // The version row's text ends with the installed version name.
        assertTrue(activity.view<TextView>(R.id.viewItemVersion).text.endsWith("v1.0"))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.viewItemUpdatePassword).visibility)
        val logout = activity.view<Button>(R.id.viewBtnLogin)
        assertEquals("退出登录", logout.text.toString())
        logout.performClick()
        driver.await("the main screen") { driver.top is MainActivity }
        assertNull(userService.getUser())
        // Unbinding is awaited because it completes after the main screen is already showing.
        driver.await("the push id unbound") { userRow("13800000001")!!.text("pushId") == "" }
        val tab = driver.meTab().requireView()
        driver.await("the login entry") { tab.view<View>(R.id.viewLoginLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.view<View>(R.id.viewLayoutUserInfo).visibility)

        // Settings is opened again after logout to see its logged-out form.
        activity = driver.open("/me/setting") as SettingsAct
        assertEquals("去登录", activity.view<Button>(R.id.viewBtnLogin).text.toString())
        assertEquals(View.GONE, activity.view<View>(R.id.viewItemUpdatePassword).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.viewTvTitleAccount).visibility)
        activity.view<Button>(R.id.viewBtnLogin).performClick()
        driver.await("the login screen") { driver.top is LoginAct }
    }

    @Test
    fun checkUpgrade() {
        // Row 1 is the version offered; it is read first so that its title and features can be
        // compared with the screen.
        val newest = Backend.store.find("appVersions", "id", 1)!!
        // by intent: ARouter keeps the first test's application as its context (the tests share the process)
        val settings = driver.openScreen(SettingsAct::class.java)
        settings.view<View>(R.id.viewItemVersion).performClick()
        driver.await("the upgrade screen") { driver.top is UpgradeActivity }
        val upgrade = driver.top as UpgradeActivity
        assertEquals(newest.text("title"), upgrade.view<TextView>(R.id.viewUpgradeTitle).text.toString())
        assertEquals(newest.text("newFeature"), upgrade.view<TextView>(R.id.viewUpgradeFeature).text.toString())
        // The size shown comes from the version row and reads as 3MB.
        assertTrue(upgrade.view<TextView>(R.id.viewUpgradeInfo).text.contains("3MB"))
        val start = upgrade.view<Button>(R.id.viewStart)
        start.performClick()
        // The start button's label switches to "安装" once the download ends, with the progress bar
        // at 100.
        driver.await("the download to the end") { start.text.toString() == "安装" }
        assertEquals(100, upgrade.view<ProgressBar>(R.id.viewProgress).progress)

        upgrade.onBackPressed()
        driver.await("the settings") { driver.top is SettingsAct }
        // Setting versionCode to 1 means the stored version is no longer newer, so the next check
        // offers nothing.
        Backend.store.update("appVersions", "id", 1) { it.addProperty("versionCode", 1) }
        settings.view<View>(R.id.viewItemVersion).performClick()
        // A null upgrade info means the second check has answered, and the settings screen must
        // still be on top.
        driver.await("the check answered") { Beta.getUpgradeInfo() == null }
        assertTrue(driver.top is SettingsAct)
    }
}
