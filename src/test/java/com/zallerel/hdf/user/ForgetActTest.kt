/*
 * The forgotten-password flow runs in ForgetAct, whose pages are fragments of a navigation graph.
 * page() finds the current page through the nav host. The test starts ForgetAct by intent and
 * tries the code request with no phone, then a wrong code and the right one. On the second page it
 * submits an empty password and then a matching pair. Finally it checks the stored password and
 * logs in with the new one.
 */
package com.zallerel.hdf.user

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.text
import com.zallerel.hdf.user.ui.forget.ForgetAct
import com.zallerel.hdf.user.ui.forget.ForgetFrag2
import com.zallerel.module_public.utils.PasswordUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The page of a navigation-graph screen that shows now. */
fun FragmentActivity.page(): Fragment {
    // The nav host's primary navigation fragment is the current destination, so the result changes
    // after every navigation.
    val host = supportFragmentManager.findFragmentById(R.id.viewNavHost) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}

/**
 * Forgotten password through ForgetAct and its navigation graph (ForgetFrag1 → forgetFrag2). No route or code
 * of the app starts ForgetAct, so the test starts it by its intent.
 */
@RunWith(RobolectricTestRunner::class)
class ForgetActTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun forgottenPasswordCheckedCodeThenNewPassword() {
        // The activity is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        driver.app.startActivity(Intent(driver.app, ForgetAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the forgotten-password screen") { driver.top is ForgetAct }
        val activity = driver.top as ForgetAct
        var page = activity.page().requireView()
        page.view<TextView>(R.id.viewTvGetVerifyCode).performClick()
        // With the phone field empty, a toast refuses the code request.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())

        page.view<EditText>(R.id.viewEditPhone).setText("13800000001")
        page.view<TextView>(R.id.viewTvGetVerifyCode).performClick()
        // The code is read from Backend.store once it arrives, instead of from an SMS.
        driver.await("the SMS code") { smsCode("13800000001") != null }
        page.view<EditText>(R.id.viewEditVerifyCode).setText(wrongCode("13800000001"))
        page.view<Button>(R.id.viewBtnNext).performClick()
        // A wrong code keeps the first page and shows an alert.
        driver.await("the wrong-code dialog") { driver.alert() == "验证码错误" }

        page.view<EditText>(R.id.viewEditVerifyCode).setText(smsCode("13800000001"))
        page.view<Button>(R.id.viewBtnNext).performClick()
        // The page changes after navigation, so the test waits for ForgetFrag2 to be current.
        driver.await("the second page") { activity.page() is ForgetFrag2 }

        // The view is read again because the old one belongs to the first page.
        page = activity.page().requireView()
        page.view<Button>(R.id.viewBtnForgetCommit).performClick()
        assertEquals("an empty password is not sent", "请输入密码", ShadowToast.getTextOfLatestToast())
        page.view<EditText>(R.id.viewEditPassword).setText("newpass1")
        page.view<EditText>(R.id.viewEditConfirmPassword).setText("newpass1")
        page.view<Button>(R.id.viewBtnForgetCommit).performClick()
        driver.await("the success dialog") { driver.alert() == "修改成功" }
        // The server stores the password in its encrypted form, and the login below proves the new
        // password works.
        assertEquals(PasswordUtils.encryptPwd("newpass1"), userRow("13800000001")!!.text("password"))
        driver.loginAs("13800000001", "newpass1")
    }
}
