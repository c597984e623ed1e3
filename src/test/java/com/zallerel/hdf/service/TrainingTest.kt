/*
 * Walks the two-step training application. TrainingFragment holds a selection fragment and a
 * commit fragment. The selection fragment needs a profession before hospitals load, and needs the
 * agreement checked before Next. Next hides the selection step and shows the commit step.
 * Confirming the success dialog reverses that, after which the test checks the stored row and the
 * applications list.
 */
package com.zallerel.hdf.service

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.text
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.service.ui.study.StudyActivity
import com.zallerel.hdf.service.ui.study.TrainingFragment
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Training /service/training: profession, hospital and its agreement, then the personal information; submitted and listed. */
@RunWith(RobolectricTestRunner::class)
class TrainingTest {
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun trainingIsCheckedSubmittedAndListed() {
        val activity = driver.entry(tab.second, "规培进修") as StudyActivity
        val training = fragmentOf<TrainingFragment>(activity)
        val select = training.getSelectSchoolFragment()
        driver.await("the professions") { select.getTrainingProfessionList() != null }
        val view = select.requireView()
        view.view<View>(R.id.viewHospital).performClick()
        // Tapping hospital before a profession is chosen only shows no_select_profession.
        assertEquals(activity.getString(R.string.no_select_profession), ShadowToast.getTextOfLatestToast())
        view.view<View>(R.id.viewNext).performClick()
        // Next with nothing chosen gives the combined profession-or-hospital toast.
        assertEquals(activity.getString(R.string.no_select_profession_or_hospital), ShadowToast.getTextOfLatestToast())

        view.view<View>(R.id.viewProfession).performClick()
        driver.pick("内科")
        driver.await("the hospitals") { select.getHospitals() != null }
        view.view<View>(R.id.viewHospital).performClick()
        driver.pick("市第一人民医院")
        // Choosing a hospital fills in that hospital's agreement text.
        assertEquals("规培期一年，结业后颁发证书", view.view<TextView>(R.id.viewProtocol).text.toString())
        view.view<View>(R.id.viewNext).performClick()
        // With both chosen but the box unchecked, Next is still refused.
        assertEquals(activity.getString(R.string.Please_agree_to_the_agreement_and_continue), ShadowToast.getTextOfLatestToast())
        // The box is checked directly rather than tapped, so only the checked state matters to
        // Next.
        view.view<CheckBox>(R.id.viewChecked).isChecked = true
        view.view<View>(R.id.viewNext).performClick()
        // Settling applies the fragment transaction before the hidden flags are read.
        driver.settle()
        val commit = training.getCommitSchoolFragment()
        assertFalse(commit.isHidden)
        assertTrue(select.isHidden)

        val info = commit.requireView()
        info.view<EditText>(R.id.viewUserName).setText("张三")
        // A six-digit phone is refused on the commit step with please_enter_right_phone.
        info.view<EditText>(R.id.viewPhone).setText("138000")
        info.view<View>(R.id.viewCommit).performClick()
        assertEquals(activity.getString(R.string.please_enter_right_phone), ShadowToast.getTextOfLatestToast())
        info.view<EditText>(R.id.viewPhone).setText("13800000001")
        info.view<EditText>(R.id.viewUserIDCard).setText("110101199001011234")
        info.view<EditText>(R.id.viewEmail).setText("zhang@example.com")
        info.view<EditText>(R.id.viewQQ).setText("12345678")
        // The sex choice is stored as text in userSex, as the row check below shows.
        info.view<View>(R.id.viewFemale).performClick()
        info.view<View>(R.id.viewCommit).performClick()
        driver.await("the success dialog") { driver.alert() == "提交成功" }
        val row = Backend.store.rows("trainingApplies").single()
        // A new application is stored with the pending-review status text.
        assertEquals(listOf("1", "内科", "市第一人民医院", "女", "110101199001011234", "待审核"),
            listOf("userId", "professionName", "hospitalName", "userSex", "idCard", "handleStatusDesc").map { row.text(it) })

        // confirming goes back to the first step
        driver.dialogs().filterIsInstance<SweetAlertDialog>().last()
            .findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        driver.settle()
        // After confirming, the selection step shows again and the commit step is hidden.
        assertFalse(select.isHidden)
        assertTrue(commit.isHidden)
        driver.myList(activity, "我的申请", "内科 · 市第一人民医院")
    }
}
