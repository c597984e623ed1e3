/*
 * Walks the address book through add, edit, delete and pick for a logged-in user, checking both
 * the screens and the rows the local backend stores. addresses() reads the store directly, so each
 * step's effect on the data is checked apart from what the list shows. After each editor commit,
 * confirmAndReturn closes the success dialog, hands the list the editor's result, and the caller
 * then waits for the list's row count. The last part reopens the list in pick mode and checks the
 * JSON result it returns.
 */
package com.zallerel.hdf.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.me.ui.address.EditLocationActivity
import com.zallerel.hdf.me.ui.address.LocationManagerActivity
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import com.zallerel.module_public.widget.AddressChooseDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

/** Address book /me/address: list, add (region from the address database), edit, delete, and pick-and-return (action_type 17). */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Only rows with userId "1" are counted, so seeded rows of other users never affect the
     * assertions.
     */
    private fun addresses() = Backend.store.rows("addresses") { it.text("userId") == "1" }

    /** Confirms the success dialog; the editor closes and the list, given the editor's result, loads again. */
    private fun confirmAndReturn(editor: EditLocationActivity, list: LocationManagerActivity) {
        // The newest SweetAlertDialog is taken, which is the one the commit just raised.
        driver.dialogs().filterIsInstance<SweetAlertDialog>().last()
            .findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        driver.await("the list again") { driver.top === list }
        assertTrue(editor.isDestroyed)
        // The result goes to the list through its shadow as RESULT_CANCELED with no data; the row
        // counts that callers wait for after this call depend on this step.
        shadowOf(list).receiveResult(Intent(list, EditLocationActivity::class.java), Activity.RESULT_CANCELED, null)
    }

    @Test
    fun addEditDeleteAndPick() {
        driver.loginAs("13800000001", "123456")
        val list = driver.open("/me/address") as LocationManagerActivity
        val rows = list.view<RecyclerView>(R.id.viewLocationList)
        // The user starts with two seeded addresses, which later counts build on: three after
        // adding, two after deleting.
        driver.await("the two seeded addresses") { rows.adapter?.itemCount == 2 }

        list.view<View>(R.id.viewBtnAddLocation).performClick()
        driver.await("the editor") { driver.top is EditLocationActivity }
        var editor = driver.top as EditLocationActivity
        editor.view<EditText>(R.id.viewUserName).setText("李雷")
        editor.view<EditText>(R.id.viewPhone).setText("13900000000")
        editor.view<EditText>(R.id.viewAddress).setText("天河路1号")
        editor.view<CheckBox>(R.id.viewIsDefault).isChecked = true
        editor.view<View>(R.id.viewCommitBtn).performClick() // no region yet
        // Without a region the commit is refused, and the refusal shows as the area_error toast.
        assertEquals(editor.getString(R.string.area_error), ShadowToast.getTextOfLatestToast())
        editor.view<View>(R.id.viewCountryLayout).performClick()
        // The picker is a dialog fragment whose view exists only once it is shown, so the test
        // waits for it before looking up its lists.
        driver.await("the region picker") { editor.addressChooseDialog?.view != null }
        val picker = editor.addressChooseDialog!!.requireView()
        // Province, city and area are picked in that order; the label below joins the three with
        // spaces.
        driver.clickRow(picker.view(com.zallerel.module_public.R.id.ViewListProvince), "广东省")
        driver.clickRow(picker.view(com.zallerel.module_public.R.id.viewListCity), "广州市")
        driver.clickRow(picker.view(com.zallerel.module_public.R.id.viewListArea), "天河区")
        assertEquals("广东省 广州市 天河区", editor.view<TextView>(R.id.viewCounty).text.toString())
        editor.view<View>(R.id.viewCommitBtn).performClick()
        driver.await("the added dialog") { driver.alert() == "添加成功" }
        val added = addresses().single { it.text("receiver") == "李雷" }
        assertEquals("天河区", added.text("townStr"))
        assertEquals("440106", added.text("townId"))
        assertEquals("1", added.text("isFirst"))
        // Adding a new default leaves exactly one row with isFirst "1", so the earlier default was
        // cleared.
        assertEquals(listOf("李雷"), addresses().filter { it.text("isFirst") == "1" }.map { it.text("receiver") })
        confirmAndReturn(editor, list)
        driver.await("three addresses") { rows.adapter?.itemCount == 3 }

        // edit the new one from its row
        driver.clickRow(rows, "李雷  13900000000")
        driver.await("the editor") { driver.top is EditLocationActivity }
        editor = driver.top as EditLocationActivity
        // When the editor is reopened from a stored row, it shows the region without the spaces
        // the picker put in.
        assertEquals("广东省广州市天河区", editor.view<TextView>(R.id.viewCounty).text.toString())
        editor.view<EditText>(R.id.viewAddress).setText("天河路2号")
        editor.view<View>(R.id.viewCommitBtn).performClick()
        driver.await("the updated dialog") { driver.alert() == "修改成功" }
        assertEquals("天河路2号", addresses().single { it.text("receiver") == "李雷" }.text("address"))
        confirmAndReturn(editor, list)

        driver.clickRow(rows, "李雷  13900000000")
        driver.await("the editor") { driver.top is EditLocationActivity }
        editor = driver.top as EditLocationActivity
        // Deletion is the editor's options item me_action_text, invoked directly rather than
        // through a menu.
        editor.onOptionsItemSelected(RoboMenuItem(R.id.me_action_text))
        driver.await("the deleted dialog") { driver.alert() == editor.getString(R.string.delete_address) }
        // Only the two seeded ids remain, so the delete removed the added row alone.
        assertEquals(listOf("1", "2"), addresses().map { it.text("id") })
        confirmAndReturn(editor, list)
        driver.await("two addresses") { rows.adapter?.itemCount == 2 }

        // an order asks for an address: the one tapped comes back as JSON
        val pick = driver.open("/me/address") {
            // action_type 17 opens the list in pick mode, and convertJson asks for the picked
            // address as JSON in the resultData extra.
            withInt("action_type", 17)
            withBoolean("convertJson", true)
        } as LocationManagerActivity
        driver.clickRow(pick.view(R.id.viewLocationList), "张三  13800000001")
        // The result is set before the screen finishes, which the last wait confirms.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertTrue(shadowOf(pick).resultIntent.getStringExtra("resultData")!!.contains("\"receiver\":\"张三\""))
        driver.await("the picker closed") { pick.isDestroyed }
    }
}
