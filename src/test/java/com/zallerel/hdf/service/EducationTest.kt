/*
 * Walks the continuing-education form from the service tab through its dependent pickers: type,
 * then profession, then school. The type, profession and school lists on EducationFragment load
 * asynchronously, so each picker is opened only after its list is awaited. Along the way the test
 * checks each validation toast and that changing the type clears the later choices. Finally it
 * checks the stored backend row and the "my applications" list.
 */
package com.zallerel.hdf.service

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.text
import com.zallerel.hdf.service.ui.education.EducationActivity
import com.zallerel.hdf.service.ui.education.EducationFragment
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Continuing education /service/education: type, profession, school in turn; checked, submitted and listed. */
@RunWith(RobolectricTestRunner::class)
class EducationTest {
    /**
     * Each test instance gets a freshly started app with the user logged in and the service tab
     * open; `tab.second` is the ServiceFragment.
     */
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun educationIsCheckedSubmittedAndListed() {
        val activity = driver.entry(tab.second, "继续教育") as EducationActivity
        val form = fragmentOf<EducationFragment>(activity)
        driver.await("the types") { form.types != null }
        val view = form.requireView()
        view.view<View>(R.id.viewProfession).performClick()
        // Tapping profession before any type is chosen only shows the no_select_type_or_profession
        // toast.
        assertEquals(activity.getString(R.string.no_select_type_or_profession), ShadowToast.getTextOfLatestToast())

        view.view<View>(R.id.viewType).performClick()
        driver.pick("成人高考")
        // The wait is for a named item rather than any non-null list, so it ends only once the
        // list for the chosen type holds that item.
        driver.await("the professions") { form.professions?.any { it.name == "护理学" } == true }
        view.view<View>(R.id.viewProfession).performClick()
        driver.pick("护理学")
        driver.await("the schools") { form.schools?.any { it.schoolName == "卫生职业学院" } == true }
        view.view<View>(R.id.viewSchool).performClick()
        driver.pick("卫生职业学院")
        // another type clears the profession and the school
        view.view<View>(R.id.viewType).performClick()
        driver.pick("网络教育")
        // After the type changes, the school is null again and its label shows the
        // please_select_school prompt.
        assertNull(form.educationSchool)
        assertEquals(activity.getString(R.string.please_select_school), view.view<TextView>(R.id.viewSchool).text.toString())
        view.view<View>(R.id.viewSubmit).performClick()
        // With only a type chosen, submitting is refused with professionAndSchoolError.
        assertEquals(activity.getString(R.string.professionAndSchoolError), ShadowToast.getTextOfLatestToast())
        // The profession list is awaited again because the new type loads its own professions.
        driver.await("the professions") { form.professions?.any { it.name == "临床医学" } == true }
        view.view<View>(R.id.viewProfession).performClick()
        driver.pick("临床医学")
        driver.await("the schools") { form.schools?.any { it.schoolName == "医学院网络教育学院" } == true }
        view.view<View>(R.id.viewSchool).performClick()
        driver.pick("医学院网络教育学院")

        view.view<EditText>(R.id.viewUserName).setText("张三")
        // A seven-digit phone is rejected with please_enter_phone_num before anything is sent.
        view.view<EditText>(R.id.viewUserPhone).setText("1380000")
        view.view<View>(R.id.viewSubmit).performClick()
        assertEquals(activity.getString(R.string.please_enter_phone_num), ShadowToast.getTextOfLatestToast())
        view.view<EditText>(R.id.viewUserPhone).setText("13800000001")
        view.view<View>(R.id.viewSubmit).performClick()
        driver.await("the success dialog") { driver.alert() == "提交成功" }
        // single() requires exactly one row, so none of the refused submits reached the backend.
        val row = Backend.store.rows("educationApplies").single()
        // The row keeps the second round's type, profession and school, not the choices cleared by
        // the type change.
        assertEquals(listOf("1", "网络教育", "临床医学", "医学院网络教育学院", "张三"),
            listOf("userId", "typeName", "professionName", "schoolName", "userName").map { row.text(it) })

        // Passes only when the submitted school appears in a row of the applications tab.
        driver.myList(activity, "我的申请", "医学院网络教育学院")
    }
}
