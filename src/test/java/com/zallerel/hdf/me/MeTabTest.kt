/*
 * Checks the me tab logged out and logged in: the login entry, the user card, the coupon badge,
 * the avatar change and a settings row that opens the address book. avatarOption taps the avatar,
 * picks an option by its text in the child OptionDialogFragment, and waits for that dialog to go.
 * The avatar change is driven by calling onActivityResult directly with request code 10002 and a
 * picture file. The result is then checked in the uploads table, the user row, and the locally
 * kept user, in that order.
 */
package com.zallerel.hdf.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import cn.torlaro.common_imgload.PhotoViewActivity
import com.zallerel.hdf.me.ui.address.LocationManagerActivity
import com.zallerel.hdf.me.ui.main.MainFragNew
import com.zallerel.hdf.me.view.OptionDialogFragment
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.userRow
import com.zallerel.hdf.user.userService
import com.zallerel.hdf.user.view
import com.zallerel.hdf.user.ui_new.login.LoginAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The me tab /me/index: login entry, user card, coupon badge, avatar change (pick, upload, saved), action routes. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    private fun avatarOption(tab: MainFragNew, option: String) {
        tab.requireView().view<View>(R.id.viewImgAvatar).performClick()
        driver.await("the avatar options") { tab.child<OptionDialogFragment>()?.view != null }
        driver.clickRow(tab.child<OptionDialogFragment>()!!.requireView().view(R.id.viewOptionList), option)
        driver.await("the options closed") { tab.child<OptionDialogFragment>() == null }
    }

    @Test
    fun userCardAvatarAndActions() {
        var tab = driver.meTab()
        val view = tab.requireView()
        // Logged out, only the login layout shows, and tapping it opens LoginAct, which is
        // finished to come back.
        assertEquals(View.VISIBLE, view.view<View>(R.id.viewLoginLayout).visibility)
        assertEquals(View.GONE, view.view<View>(R.id.viewLayoutUserInfo).visibility)
        view.view<View>(R.id.viewLoginLayout).performClick()
        driver.await("the login screen") { driver.top is LoginAct }
        driver.top!!.finish()

        driver.loginAs("13800000001", "123456")
        // The route is taken again after login so the tab reloads for the logged-in user.
        tab = driver.meTab()
        driver.await("the user card") { view.view<View>(R.id.viewLayoutUserInfo).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.view<View>(R.id.viewLoginLayout).visibility)
        assertEquals("张三", view.view<TextView>(R.id.viewTvUserName).text.toString())
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", view.view<TextView>(R.id.viewTvUserPhone).text.toString())
        // two usable coupons of the user's three: the badge of the third order action
        driver.await("the coupon badge") { tab.orderActionAdapter.getItem(2)!!.message == "2" }

        avatarOption(tab, "查看大图") // no avatar yet
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast())
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Permissions are granted before "更换头像", as the picker needs them.
        avatarOption(tab, "更换头像")
        val picked = picture(driver.app.cacheDir, "face.png")
        tab.onActivityResult(10002, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        driver.await("the new avatar saved") { userRow("13800000001")!!.text("avatar") != null }
        val upload = Backend.store.rows("uploads").single()
        // The upload is named .jpg although the picked file is a PNG, and it must not be empty.
        assertTrue(upload.text("fileName")!!.endsWith(".jpg") && upload.text("size")!!.toInt() > 0)
        assertEquals(upload.text("path"), userRow("13800000001")!!.text("avatar"))
        // The locally kept user is updated after the server row, so it is awaited separately.
        driver.await("the avatar kept locally") { userService.getUser()!!.avatar == upload.text("path") }

        avatarOption(tab, "查看大图")
        driver.await("the avatar full size") { driver.top is PhotoViewActivity }
        // The full-size image URL is the static host prefixed to the stored relative path.
        assertEquals("https://static.eduapp.example" + upload.text("path"), driver.top!!.intent.getStringExtra(PhotoViewActivity.IMAGE_URL))
        driver.top!!.finish()

        // The system list's row is found by its label, not by position.
        driver.clickRow(view.view<RecyclerView>(R.id.viewListSystem), "收货地址")
        driver.await("the address book") { driver.top is LocationManagerActivity }
    }
}
