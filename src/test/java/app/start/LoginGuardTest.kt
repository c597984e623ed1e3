/*
 * Navigates to a user route with nobody logged in and checks that the navigation ends on
 * SchemeFilterAct. That screen carries the original path and the delegate action 2291, and shows a
 * dialog saying login is needed.
 */
package app.start

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.ui.jump.SchemeFilterAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route marked for login (extra 229) opened with no user lands on the login-needed screen. */
@RunWith(RobolectricTestRunner::class)
class LoginGuardTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun userInfoWithoutUserAsksForLogin() {
        ARouter.getInstance().build("/user/info").navigation()
        // Both conditions are awaited together, because dialogs() can still be empty when
        // SchemeFilterAct first becomes the top activity.
        assertTrue(driver.runUntil { driver.top is SchemeFilterAct && driver.dialogs().isNotEmpty() })
        val scheme = driver.top as SchemeFilterAct
        assertEquals(2291, scheme.intent.getIntExtra("delegateAction", -1))
        assertEquals("/user/info", scheme.intent.getStringExtra("path"))
        val dialog = driver.dialogs().single() as SweetAlertDialog
        assertEquals("该功能需要登录", dialog.contentText)
    }
}
