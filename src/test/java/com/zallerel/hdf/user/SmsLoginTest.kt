/*
 * Opens LoginAct through the router with a target route in its extras and runs the code flow in
 * order. Code requests are refused without the tick or without a phone. Then a code is sent and
 * the countdown starts, a wrong code is refused, and finally the right one logs in and opens the
 * target.
 */
package com.zallerel.hdf.user

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zallerel.hdf.user.ui.user_info.UserInfoAct
import com.zallerel.hdf.user.ui_new.login.LoginAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** SMS login /user/login: the code the stand-in sends logs in (a new phone is registered), then the route that asked for it opens. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun smsCodeLogsInAndWrongCodeOrEmptyPhoneDoNot() {
        // The path and group extras give the route to open after login; the test later waits for
        // UserInfoAct, the /user/info screen.
        val activity = driver.open("/user/login") {
            withString("path", "/user/info")
            withString("group", "user")
        } as LoginAct
        val phone = activity.view<EditText>(R.id.viewEditAccount)
        val code = activity.view<EditText>(R.id.viewEditSmsCode)
        val getCode = activity.view<TextView>(R.id.viewTvGetRegisterVerifyCode)
        val error = activity.view<TextView>(R.id.viewTvErrorMessage)

        getCode.performClick() // agreement not ticked
        // No code is issued for the phone while the box is unticked.
        assertNull(smsCode("13912345678"))
        activity.view<CheckBox>(R.id.viewCheckBoxProtocol).isChecked = true
        getCode.performClick() // empty phone
        // The empty phone gives its toast at once, without a wait.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        phone.setText("13912345678")
        getCode.performClick()
        driver.await("the SMS code") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        assertNotNull(smsCode("13912345678"))
        // Just after a code is sent, the button is disabled and shows the countdown wording.
        assertFalse(getCode.isEnabled) // 60 s countdown
        assertTrue(getCode.text.endsWith("秒后重新获取"))

        code.setText(wrongCode("13912345678"))
        activity.view<Button>(R.id.viewBtnLogin).performClick()
        // Visibility is awaited too, so a message set on a hidden view would not pass.
        driver.await("the wrong-code message") { error.visibility == View.VISIBLE && error.text.isNotEmpty() }
        assertEquals("验证码错误", error.text.toString())
        assertNull(userService.getLoginEntity())

        code.setText(smsCode("13912345678"))
        activity.view<Button>(R.id.viewBtnLogin).performClick()
        driver.await("the screen that asked for login") { driver.top is UserInfoAct }
        assertEquals("13912345678", userService.getUser()!!.mobile)
        assertNotNull(userRow("13912345678")) // registered by the login
        // The login screen is destroyed once the target opens, not left beneath it.
        assertTrue(activity.isDestroyed)

        // a token that expired: the login is dropped
        userService.tokenLogin()
        assertNull(userService.getLoginEntity())
    }
}
