/*
 * Drives the password login into the reset screen and back under Robolectric. The login starts
 * ForgetPasswordAct for a result and the test fills in that form. The reset screen's result is
 * then handed back to the login, so that the login with the new password can run. Each step waits
 * on the driver for its screen, code or dialog before the next one acts.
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The forgotten-password round trip of the password login: ForgetPasswordAct resets it, the login uses it. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun forgottenPasswordIsResetAndUsedForTheLogin() {
        val login = driver.passwordLogin()
        login.view<TextView>(R.id.viewTvForgetPassword).performClick()
        // peek reads the start request that the click recorded without removing it, because its
        // intent is needed again when the result is handed back.
        val request = shadowOf(login).peekNextStartedActivityForResult()
        driver.await("the forgotten-password screen") { driver.top is ForgetPasswordAct }
        val forget = driver.top as ForgetPasswordAct
        // receiveResult finds the request code by that intent, so the answer reaches the login as
        // the reply to 1001.
        assertEquals(1001, request.requestCode)

        val getCode = forget.view<TextView>(R.id.viewTvGetVerifyCode)
        getCode.performClick() // empty phone: refused before asking
        assertNull(smsCode("13800000001"))
        forget.view<EditText>(R.id.viewEditAccount).setText("13800000001")
        getCode.performClick()
        driver.await("the SMS code") { smsCode("13800000001") != null }

        // the code typed last enables 提交
        forget.view<EditText>(R.id.viewEditPassword).setText("abc12345")
        assertFalse(forget.view<Button>(R.id.viewBtnSubmit).isEnabled)
        forget.view<EditText>(R.id.viewEditSmsCode).setText(wrongCode("13800000001"))
        assertTrue(forget.view<Button>(R.id.viewBtnSubmit).isEnabled)
        forget.view<Button>(R.id.viewBtnSubmit).performClick()
        // A bad code keeps the reset screen open; only the right code that follows finishes it.
        driver.await("the wrong-code dialog") { driver.alert() == "验证码错误" }

        forget.view<EditText>(R.id.viewEditSmsCode).setText(smsCode("13800000001"))
        forget.view<Button>(R.id.viewBtnSubmit).performClick()
        driver.await("the result") { forget.isFinishing }
        val result = shadowOf(forget)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("13800000001", result.resultIntent.getStringExtra("phone"))

        // back on the login screen: the fields are filled and the login runs with the new password
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent(result.resultIntent))
        // Robolectric does not pass a finished activity's result to the activity that started it,
        // hence the receiveResult call just above.
        driver.await("the main screen") { driver.top is MainActivity }
        assertEquals("张三", userService.getUser()!!.nickname)
    }
}
