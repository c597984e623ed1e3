/*
 * Walks the quick-referral form: a hospital loads its departments, and a department loads its
 * doctors. Each list is awaited on ReferralFragment before its picker is opened. Changing the
 * hospital must clear the department and doctor. Once every field is valid, the referral is stored
 * and shows under both the progress and record tabs. The detail screen, opened from a record,
 * shows every submitted value.
 */
package com.zallerel.hdf.service

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.text
import com.zallerel.hdf.service.ui.ServiceListInfoActivity
import com.zallerel.hdf.service.ui.quickReferral.QuickReferralActivity
import com.zallerel.hdf.service.ui.quickReferral.ReferralFragment
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Quick referral /service/referral: hospital, department, doctor; submitted, then in progress and records, with its detail. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun referralIsSubmittedListedAndShown() {
        val activity = driver.entry(tab.second, "快速转诊") as QuickReferralActivity
        val form = fragmentOf<ReferralFragment>(activity)
        // The hospital list has to be loaded before its picker can offer a name.
        driver.await("the hospitals") { form.getHospitals() != null }
        val view = form.requireView()
        view.view<View>(R.id.viewHospital).performClick()
        driver.pick("省人民医院")
        driver.await("the departments") { form.getDepartments() != null }
        view.view<View>(R.id.viewDepartments).performClick()
        driver.pick("心内科")
        driver.await("the doctors") { form.getDoctors() != null }
        view.view<View>(R.id.viewDoctor).performClick()
        driver.pick("王医生")
        // another hospital clears the department and the doctor
        view.view<View>(R.id.viewHospital).performClick()
        driver.pick("市中医院")
        // Picking another hospital nulls both dependent choices, and the doctor label goes back to
        // please_select_doctor.
        assertNull(form.getDepartment())
        assertNull(form.getDoctor())
        assertEquals(activity.getString(R.string.please_select_doctor), view.view<TextView>(R.id.viewDoctor).text.toString())
        view.view<View>(R.id.viewSubmit).performClick()
        // Submitting with the department and doctor cleared is refused with one combined toast.
        assertEquals(activity.getString(R.string.hospital_or_departments_or_doctor_no_select), ShadowToast.getTextOfLatestToast())
        // The wait names a department of the new hospital, so it ends only after that hospital's
        // list arrives.
        driver.await("the departments") { form.getDepartments()?.any { it.name == "针灸科" } == true }
        view.view<View>(R.id.viewDepartments).performClick()
        driver.pick("针灸科")
        driver.await("the doctors") { form.getDoctors()?.any { it.name == "孙医生" } == true }
        view.view<View>(R.id.viewDoctor).performClick()
        driver.pick("孙医生")

        view.view<EditText>(R.id.viewSource).setText("社区卫生服务中心")
        view.view<EditText>(R.id.viewUserPhone).setText("13800000001")
        view.view<EditText>(R.id.viewPatientName).setText("李四")
        view.view<EditText>(R.id.viewPatientPhone).setText("13900000002")
        view.view<View>(R.id.viewSubmit).performClick()
        // Every field except the description is filled, so please_enter_description is the only
        // refusal left.
        assertEquals(activity.getString(R.string.please_enter_description), ShadowToast.getTextOfLatestToast())
        view.view<EditText>(R.id.viewDescribe).setText("腰痛")
        view.view<View>(R.id.viewSubmit).performClick()
        driver.await("the success dialog") { driver.alert() == "提交成功" }
        val row = Backend.store.rows("referralApplies").single()
        assertEquals(listOf("1", "市中医院", "针灸科", "孙医生", "李四"),
            listOf("userId", "hospitalName", "departmentsName", "doctorName", "patientName").map { row.text(it) })

        // The same referral is expected in both the progress tab and the records tab, shown as the
        // patient and hospital joined by " · ".
        driver.myList(activity, "转诊进度", "李四 · 市中医院")
        val records = driver.myList(activity, "转诊记录", "李四 · 市中医院")
        // The first record row opens ServiceListInfoActivity.
        records.getChildAt(0).performClick()
        driver.await("the detail") { driver.top is ServiceListInfoActivity }
        // The detail shows every submitted value, including the source and both phones.
        assertTrue(driver.visibleTexts().containsAll(listOf("李四", "13900000002", "腰痛", "社区卫生服务中心", "13800000001", "市中医院", "针灸科", "孙医生")))
    }
}
