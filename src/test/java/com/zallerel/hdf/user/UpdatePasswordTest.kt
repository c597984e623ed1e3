/*
 * Logs in, opens the change-password screen and submits three times, fixing one field each time:
 * first the new pair differs, then the old password is wrong, then everything is right.
 */
package com.zallerel.hdf.user

import android.widget.Button
import android.widget.EditText
import backend.text
import com.zallerel.hdf.user.ui.update_passwrd.UpdatePasswordAct
import com.zallerel.module_public.utils.PasswordUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Change password /user/update_password: new passwords that differ and a wrong old one are refused; the new one then logs in. */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun changedPasswordTakesEffect() {
        driver.loginAs("13800000001", "123456")
        val activity = driver.open("/user/update_password") as UpdatePasswordAct
        val old = activity.view<EditText>(R.id.viewOldPassword)
        val new = activity.view<EditText>(R.id.viewNewPassword)
        val confirm = activity.view<EditText>(R.id.viewNewConfirmPassword)
        val commit = activity.view<Button>(R.id.viewCommitButton)

        old.setText("123456")
        new.setText("passw0rd")
        confirm.setText("passw0rD")
        commit.performClick()
        // This refusal is read at once, without the waits that the next two need.
        assertEquals(activity.getString(R.string.oldPasswodAndNewPassword), ShadowToast.getTextOfLatestToast())

        old.setText("999999")
        confirm.setText("passw0rd")
        commit.performClick()
        // The wrong old password comes back as a dialog, so it is awaited.
        driver.await("the wrong-old-password dialog") { driver.alert() == "原密码错误" }

        old.setText("123456")
        commit.performClick()
        driver.await("the success dialog") { driver.alert() == "修改成功" }
        // The row holds PasswordUtils.encryptPwd of the new password rather than the plain text.
        assertEquals(PasswordUtils.encryptPwd("passw0rd"), userRow("13800000001")!!.text("password"))

        userService.logout()
        // A fresh login with the new password after logout shows that the change took effect.
        driver.loginAs("13800000001", "passw0rd")
    }
}
