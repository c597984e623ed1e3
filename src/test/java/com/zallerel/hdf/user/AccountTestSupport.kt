/*
 * Helpers shared by the user tests and the shopping tests. startedApp marks first-run screens as
 * done in preferences before launch and waits for MainActivity. open and await drive the app until
 * a condition holds and dump the screen when it never does. loginAs logs in through the app's own
 * repository and saves the login entity as the app does. smsCode and userRow read Backend.store
 * directly, so the tests can check what the server stored without going through the UI.
 */
package com.zallerel.hdf.user

import android.app.Activity
import android.view.View
import android.widget.Button
import app.start.AppDriver
import app.user.data.UserRepository
import backend.Backend
import backend.text
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.user.ui.login.PasswordLoginAct
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.PasswordUtils
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

/** A view of the screen that is there. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

/**
 * IUserService is looked up through ARouter on every access, so it is always the instance that
 * ARouter currently provides.
 */
val userService: IUserService get() = ARouter.getInstance().navigation(IUserService::class.java)

/** The app started as on a later day (agreement and guide done before), on its main screen. */
fun startedApp(): AppDriver {
    val driver = AppDriver()
    // The preference is written and committed before launch, so the app reads it on its first
    // start.
    driver.app.getSharedPreferences("am", 0).edit().putInt("guide_first", 239847).commit()
    driver.launch()
    driver.await("the main screen") { driver.top is com.zallerel.hdf.ui.main.MainActivity }
    return driver
}

/** Opens a route as the app does and returns the screen on top once it has settled. */
fun AppDriver.open(path: String, extras: Postcard.() -> Unit = {}): Activity {
    val before = top
    ARouter.getInstance().build(path).apply(extras).navigation()
    // Reference inequality against the screen that was on top before means the open counts only
    // once a different activity instance is on top.
    await("the screen of $path") { top != null && top !== before }
    return top!!
}

/** The password login, opened from the SMS login screen as a user does. */
fun AppDriver.passwordLogin(): PasswordLoginAct {
    open("/user/login").view<Button>(R.id.viewBtnPasswordLogin).performClick()
    await("the password login") { top is PasswordLoginAct }
    return top as PasswordLoginAct
}

/** Lets the app and the backend stand-in run until [done] holds. */
fun AppDriver.await(what: String, done: () -> Boolean) {
    // runUntil returns false when the condition never holds, and the failure message then includes
    // the current screen.
    val ok = runUntil(done = done)
    assertTrue("timed out waiting for $what; the screen:\n${screen()}", ok)
}

/** The text of the alert dialog showing now. */
fun AppDriver.alert(): String? = dialogs().filterIsInstance<SweetAlertDialog>().lastOrNull()?.contentText

/** The code the backend stand-in sent to [mobile] by SMS (its store holds the SMS the phone would get). */
fun smsCode(mobile: String): String? = Backend.store.find("smsCodes", "mobile", mobile)?.text("code")

/** A code other than the one sent. */
fun wrongCode(mobile: String): String = if (smsCode(mobile) == "999999") "999998" else "999999"

fun userRow(mobile: String) = Backend.store.find("users", "mobile", mobile)

/** Logs in through the app's own repository and keeps the login as the app does. */
fun AppDriver.loginAs(mobile: String, password: String) {
    var done = false
    // The password is encrypted with PasswordUtils as the app sends it. Both the success and the
    // failure callback set done, so a failed login ends the wait instead of timing out, and the
    // check below reports the failure.
    UserRepository().login(mobile, PasswordUtils.encryptPwd(password), "", { result ->
        result.entity?.let { userService.saveLoginEntity(it) }
        done = true
    }, { _, _ -> done = true })
    await("the login of $mobile") { done }
    assertNotNull(userService.getLoginEntity())
}
