package com.zallerel.hdf.user

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.text
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.user.AccountTestSupport.smsCode
import com.zallerel.hdf.user.AccountTestSupport.userRow
import com.zallerel.hdf.user.AccountTestSupport.waitFor
import com.zallerel.hdf.user.ui.forget.ForgetAct
import com.zallerel.hdf.user.ui.forget.ForgetFrag2
import com.zallerel.hdf.user.ui.register.RegisterAct
import com.zallerel.hdf.user.ui.register.RegisterFrag2
import com.zallerel.hdf.user.ui_new.login.LoginAct
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.utils.PasswordUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import register.callbacks.RegisterAddressCallback

/** The two navigation-graph flows: forgotten password (ForgetAct) and register (RegisterAct). */
@RunWith(RobolectricTestRunner::class)
class ForgetAndRegisterTest {

    @Before
    fun setUp() {
        AccountTestSupport.startBackend()
        AccountTestSupport.initRouter()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as? SweetAlertDialog

    private fun current(activity: androidx.fragment.app.FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.viewNavHost) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun forgottenPasswordCheckedCodeThenNewPassword() {
        val activity = Robolectric.buildActivity(ForgetAct::class.java).setup().get()
        var page = current(activity).requireView()
        page.view<TextView>(R.id.viewTvGetVerifyCode).performClick()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())

        page.view<EditText>(R.id.viewEditPhone).setText("13800000001")
        page.view<TextView>(R.id.viewTvGetVerifyCode).performClick()
        waitFor("the SMS code") { smsCode("13800000001") != null }
        page.view<EditText>(R.id.viewEditVerifyCode).setText(if (smsCode("13800000001") == "999999") "999998" else "999999")
        page.view<Button>(R.id.viewBtnNext).performClick()
        waitFor("the wrong-code dialog") { dialog()?.contentText == "验证码错误" }

        page.view<EditText>(R.id.viewEditVerifyCode).setText(smsCode("13800000001"))
        page.view<Button>(R.id.viewBtnNext).performClick()
        waitFor("the second page") { current(activity) is ForgetFrag2 }

        page = current(activity).requireView()
        page.view<EditText>(R.id.viewEditPassword).setText("newpass1")
        page.view<EditText>(R.id.viewEditConfirmPassword).setText("newpass1")
        page.view<Button>(R.id.viewBtnForgetCommit).performClick()
        waitFor("the success dialog") { dialog()?.contentText == "修改成功" }
        assertEquals(PasswordUtils.encryptPwd("newpass1"), userRow("13800000001")!!.text("password"))
    }

    @Test
    fun registerNeedsTheCodeAndMatchingPasswordsThenOpensLogin() {
        val activity = Robolectric.buildActivity(RegisterAct::class.java).setup().get()
        var page = current(activity).requireView()
        page.view<EditText>(R.id.viewEditPhone).setText("13700000007")
        page.view<CheckBox>(R.id.viewCheckBoxProtocol).isChecked = true
        page.view<TextView>(R.id.viewTvGetVerifyCode).performClick()
        waitFor("the SMS code") { smsCode("13700000007") != null }
        waitFor("the sent toast") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        page.view<EditText>(R.id.viewEditVerifyCode).setText(smsCode("13700000007"))
        page.view<Button>(R.id.viewBtnNext).performClick()
        waitFor("the second page") { current(activity) is RegisterFrag2 }

        val second = current(activity) as RegisterFrag2
        page = second.requireView()
        page.view<EditText>(R.id.viewEditUserName).setText("王五")
        page.view<TextView>(R.id.viewTvType).performClick()
        val types = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(types).clickOnItem(1)
        assertEquals("护士", page.view<TextView>(R.id.viewTvType).text.toString())
        // what the address dialog hands back on a pick
        RegisterAddressCallback(second)(AddressEntity(11, 0, "北京市", 1), AddressEntity(1101, 11, "市辖区", 2),
            AddressEntity(110101, 1101, "东城区", 3))
        page.view<CheckBox>(R.id.viewCheckBoxProtocol).isChecked = true

        page.view<EditText>(R.id.viewEditPassword).setText("secret1")
        page.view<EditText>(R.id.viewEditConfirmPassword).setText("secret2")
        page.view<Button>(R.id.viewBtnRegister).performClick()
        waitFor("the mismatch dialog") { dialog()?.contentText == "密码和确认密码不一致" }
        assertNull(userRow("13700000007"))

        page.view<EditText>(R.id.viewEditConfirmPassword).setText("secret1")
        page.view<Button>(R.id.viewBtnRegister).performClick()
        waitFor("the success dialog") { dialog()?.contentText == "注册成功！" }
        val row = userRow("13700000007")!!
        assertEquals("王五", row.text("nickname"))
        assertEquals("02", row.text("category"))
        assertEquals(listOf("11", "1101", "110101"), listOf(row.text("provinceId"), row.text("cityId"), row.text("areaId")))

        // confirming opens the login screen with the new account
        dialog()!!.findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        waitFor("the login screen") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginAct::class.java.name, started.component!!.className)
        assertEquals("13700000007", started.getStringExtra("phone"))
        assertTrue(activity.isFinishing)
    }
}

