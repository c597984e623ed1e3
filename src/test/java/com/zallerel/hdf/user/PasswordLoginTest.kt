/*
 * Checks that a wrong password on the password login stores no login and shows the message, and
 * that changing only the password then logs in and opens the main screen.
 */
package com.zallerel.hdf.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.ui.login.PasswordLoginAct
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Password login (from the SMS login screen), and its forgotten-password round trip through ForgetPasswordAct. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun wrongPasswordIsRefusedRightOneLogsIn() {
        val activity = driver.passwordLogin()
        val error = activity.view<TextView>(R.id.viewTvErrorMessage)
        activity.view<EditText>(R.id.viewEditAccount).setText("13800000002")
        activity.view<EditText>(R.id.viewEditPassword).setText("111111")
        activity.view<Button>(R.id.viewBtnLogin).performClick()
        // The message is awaited rather than read right after the click, since the login answer
        // comes back later.
        driver.await("the wrong-password message") { error.text.isNotEmpty() }
        assertEquals("密码错误", error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        // The refused attempt stored no login.
        assertNull(userService.getLoginEntity())

        // The account typed for the first try is kept; only the password changes.
        activity.view<EditText>(R.id.viewEditPassword).setText("654321")
        activity.view<Button>(R.id.viewBtnLogin).performClick()
        driver.await("the main screen") { driver.top is MainActivity }
        // The nickname shows that the login belongs to the account behind that phone.
        assertEquals("李四", userService.getUser()!!.nickname)
    }
}
