/*
 * Logs in as a stored user and checks the profile fields that the info screen shows. It then edits
 * name, remark and gender and reads them back from the user row and from userService.
 */
package com.zallerel.hdf.user

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import backend.text
import com.zallerel.hdf.user.ui.user_info.UserInfoAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit user info /user/info (login needed): the stored profile is shown, the edit is stored on the server and locally. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun profileIsShownEditedAndReadBack() {
        driver.loginAs("13800000002", "654321")
        val activity = driver.open("/user/info") as UserInfoAct
        assertEquals("李四", activity.view<EditText>(R.id.viewEditName).text.toString())
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0002", activity.view<TextView>(R.id.viewTvPhone).text.toString())
        assertEquals("女", activity.view<TextView>(R.id.viewTvSex).text.toString())
        assertEquals("临床助理医师", activity.view<TextView>(R.id.viewTvProfession).text.toString())

        activity.view<EditText>(R.id.viewEditName).setText("李四四")
        activity.view<EditText>(R.id.viewEditRemark).setText("备考中")
        // Choosing the male button is stored as gender "0", as the row check below shows.
        activity.view<RadioButton>(R.id.viewRadioMale).isChecked = true
        activity.view<Button>(R.id.viewBtnSave).performClick()
        // Both copies are read only after the success dialog, once the save has been answered.
        driver.await("the success dialog") { driver.alert() == "更新成功" }

        val row = userRow("13800000002")!!
        assertEquals(listOf("李四四", "备考中", "0"), listOf(row.text("nickname"), row.text("remark"), row.text("gender")))
        // The user kept by userService is updated too, without a new login.
        assertEquals("李四四", userService.getUser()!!.nickname)
        assertEquals("备考中", userService.getUser()!!.remark)
    }
}
