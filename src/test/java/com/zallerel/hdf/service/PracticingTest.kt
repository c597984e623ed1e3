/*
 * Walks the practising accreditation form through its checks in order. An empty submit gives the
 * project-and-level error, and a level click before a project gives the no-project toast. The test
 * then picks a project, waits for its levels and picks one. After that the name and a bad phone
 * are refused, and a valid submit shows a success dialog, stores one backend row and lists the
 * application. Logging out makes submit show a login message and store nothing. Picking another
 * project then blocks the level picker until that project's levels arrive.
 */
package com.zallerel.hdf.service

import android.view.View
import android.widget.EditText
import backend.Backend
import backend.text
import com.zallerel.hdf.service.ui.practicing.PracticingActivity
import com.zallerel.hdf.service.ui.practicing.PracticingFragment
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.userService
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Practising accreditation /service/practicing: project then level (another project's levels once loaded), name and
 * phone; refused when logged out.
 */
@RunWith(RobolectricTestRunner::class)
class PracticingTest {
    /**
     * serviceTab() yields a pair: first is the driver, second is what entry() uses to open the
     * screen.
     */
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun practicingIsCheckedSubmittedAndListed() {
        val activity = driver.entry(tab.second, "执业认证") as PracticingActivity
        val form = fragmentOf<PracticingFragment>(activity)
        // Projects load asynchronously; the project picker is only opened once they are present.
        driver.await("the projects") { form.projects != null }
        val view = form.requireView()
        // Returns the latest toast text, which is an earlier toast if this click shows none.
        fun submit(): CharSequence? {
            view.view<View>(R.id.viewSubmit).performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        // With nothing chosen, the project and level check fails first.
        assertEquals(activity.getString(R.string.projectAndLevel_error), submit())
        view.view<View>(R.id.viewLevel).performClick()
        assertEquals(activity.getString(R.string.no_project_select), ShadowToast.getTextOfLatestToast())

        view.view<View>(R.id.viewItem).performClick()
        driver.pick("执业医师")
        // Levels load only after a project is picked, so the level picker waits for them.
        driver.await("the levels") { form.levels != null }
        view.view<View>(R.id.viewLevel).performClick()
        driver.pick("中级")
        assertEquals(activity.getString(R.string.please_enter_name), submit())
        view.view<EditText>(R.id.viewUserName).setText("张三")
        view.view<EditText>(R.id.viewUserPhone).setText("12345")
        // A five-digit number fails the phone check even though the name is now filled.
        assertEquals(activity.getString(R.string.please_enter_right_phone), submit())
        view.view<EditText>(R.id.viewUserPhone).setText("13800000001")
        view.view<View>(R.id.viewSubmit).performClick()
        driver.await("the success dialog") { driver.alert() == "提交成功" }
        // single() also asserts that exactly one application row was stored.
        val row = Backend.store.rows("practicingApplies").single()
        assertEquals(listOf("1", "执业医师", "中级", "13800000001"),
            listOf("userId", "projectsName", "gradeName", "telephone").map { row.text(it) })
        driver.myList(activity, "我的申请", "执业医师 · 中级")

        // logged out: nothing is sent
        userService.logout()
        view.view<View>(R.id.viewSubmit).performClick()
        driver.await("the login message") { driver.alert() == "请登录账号后提交" }
        // The count stays at 1, so the logged-out submit sent nothing.
        assertEquals(1, Backend.store.rows("practicingApplies").size)

        // another project: until its own levels arrive, the levels of the one before are not offered
        ShadowToast.reset()
        view.view<View>(R.id.viewItem).performClick()
        driver.await("the project picker") { driver.picker() != null }
        // Clicks position 1 of the picker list, a project other than the one chosen before.
        driver.picker()!!.listView.performItemClick(null, 1, 1L)
        view.view<View>(R.id.viewLevel).performClick()
        // The level click comes before the new levels load, so the old project's levels must not
        // be offered.
        assertEquals(activity.getString(R.string.no_project_select), ShadowToast.getTextOfLatestToast())
    }
}
