/*
 * Walks RegisterAct's two pages: the first checks the phone's SMS code, and the second takes name,
 * type, address, agreement and two passwords. The page views are found through activity.page(),
 * and page is rebound after the switch because the earlier views belong to the first page. The
 * test ends on the stored user row and on the login screen that the success dialog leads to.
 */
package com.zallerel.hdf.user

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.text
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.ui.register.RegisterAct
import com.zallerel.hdf.user.ui.register.RegisterFrag2
import com.zallerel.hdf.user.ui_new.login.LoginAct
import com.zallerel.module_public.entity.AddressEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import register.callbacks.RegisterAddressCallback

/**
 * Register through RegisterAct and its navigation graph (RegisterFrag1 → registerFrag2). No route or code of the
 * app starts RegisterAct (the SMS login registers a new phone itself), so the test starts it by its intent.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun registerNeedsTheCodeAndMatchingPasswordsThenOpensLogin() {
        // The intent is started from the application context, which can start an activity only
        // with FLAG_ACTIVITY_NEW_TASK.
        driver.app.startActivity(Intent(driver.app, RegisterAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the register screen") { driver.top is RegisterAct }
        val activity = driver.top as RegisterAct
        var page = activity.page().requireView()
        page.view<EditText>(R.id.viewEditPhone).setText("13700000007")
        page.view<CheckBox>(R.id.viewCheckBoxProtocol).isChecked = true // ticking opens the user agreement
        driver.await("the user agreement") { driver.top is WebActivity }
        assertEquals("https://edu-app.example/static/html/user-agreement.html", driver.top!!.intent.getStringExtra("url"))
        driver.top!!.finish()
        // === asks for the same RegisterAct instance, so closing the agreement must not have
        // replaced the register screen.
        driver.await("the register screen again") { driver.top === activity }
        page.view<TextView>(R.id.viewTvGetVerifyCode).performClick()
        driver.await("the sent toast") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        page.view<EditText>(R.id.viewEditVerifyCode).setText(smsCode("13700000007"))
        page.view<Button>(R.id.viewBtnNext).performClick()
        // Reaching the second page shows that the code from smsCode was accepted.
        driver.await("the second page") { activity.page() is RegisterFrag2 }

        val second = activity.page() as RegisterFrag2
        page = second.requireView()
        page.view<EditText>(R.id.viewEditUserName).setText("王五")
        page.view<TextView>(R.id.viewTvType).performClick()
        // clickOnItem(1) picks the second entry of the type dialog; it is shown at once and is
        // stored later as category "02".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("护士", page.view<TextView>(R.id.viewTvType).text.toString())
        // what the address dialog hands back on a pick
        RegisterAddressCallback(second)(AddressEntity(11, 0, "北京市", 1), AddressEntity(1101, 11, "市辖区", 2),
            AddressEntity(110101, 1101, "东城区", 3))
        // The address was set by calling the dialog's callback directly with three picks, each
        // holding the id of the one before, so no address dialog opens.
        page.view<CheckBox>(R.id.viewCheckBoxProtocol).isChecked = true

        page.view<EditText>(R.id.viewEditPassword).setText("secret1")
        page.view<EditText>(R.id.viewEditConfirmPassword).setText("secret2")
        page.view<Button>(R.id.viewBtnRegister).performClick()
        // The mismatch stops registration before anything is stored, as the null row shows.
        driver.await("the mismatch dialog") { driver.alert() == "密码和确认密码不一致" }
        assertNull(userRow("13700000007"))

        page.view<EditText>(R.id.viewEditConfirmPassword).setText("secret1")
        page.view<Button>(R.id.viewBtnRegister).performClick()
        driver.await("the success dialog") { driver.alert() == "注册成功！" }
        val row = userRow("13700000007")!!
        assertEquals("王五", row.text("nickname"))
        assertEquals("02", row.text("category"))
        // The three picks land in their own columns, 11, 1101 and 110101, in pick order.
        assertEquals(listOf("11", "1101", "110101"), listOf(row.text("provinceId"), row.text("cityId"), row.text("areaId")))

        // confirming opens the login screen with the new account
        val dialog = driver.dialogs().filterIsInstance<SweetAlertDialog>().last()
        // The last SweetAlertDialog among the driver's dialogs is taken as the success dialog, and
        // its confirm button opens the login.
        dialog.findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        driver.await("the login screen") { driver.top is LoginAct }
        assertEquals("13700000007", driver.top!!.intent.getStringExtra("phone"))
    }
}
