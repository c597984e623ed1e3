/*
 * Drives the job list opened from the service tab. A keyword search narrows the three jobs to one.
 * Opening the detail of a job with no phone gives a toast. Opening another job's detail hands the
 * phone to a dialer intent and its address to the map app. Each step waits for the list or the top
 * activity before acting, and returns to the list before the next search.
 */
package com.zallerel.hdf.service

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.hdf.service.ui.job.JobActivity
import com.zallerel.hdf.service.ui.job.JobDetailActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs /service/job: search by keyword, the detail, calling (the dialer) and the map (AMap's search). */
@RunWith(RobolectricTestRunner::class)
class JobTest {
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun jobsAreSearchedShownCalledAndMapped() {
        val activity = driver.entry(tab.second, "就业招聘") as JobActivity
        val list = activity.view<RecyclerView>(R.id.recyclerView)
        // Three jobs are listed before any search.
        driver.await("all jobs") { list.adapter?.itemCount == 3 }
        val search = activity.view<EditText>(R.id.viewSearch)
        search.setText("药")
        // Search runs on the IME search action, not on text change, so the action has to be sent
        // after setText.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait needs both the count and the row text, because the count alone could match a
        // different single job.
        driver.await("the pharmacy job") { list.adapter?.itemCount == 1 && rowTexts(list).contains("药剂师") }
        // Child 0 is the first attached row, the only one left after filtering.
        list.getChildAt(0).performClick()
        driver.await("the detail") { driver.top is JobDetailActivity }
        driver.top!!.view<android.view.View>(R.id.viewTel).performClick()
        // This job has no phone, so tapping it only shows the tel_null toast.
        assertEquals(activity.getString(R.string.tel_null), ShadowToast.getTextOfLatestToast())
        driver.top!!.finish()
        // Finishing and settling returns to JobActivity so that the same search field is used
        // again.
        driver.settle()

        search.setText("护士")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.await("the nurse job") { list.adapter?.itemCount == 1 && rowTexts(list).contains("护士") }
        list.getChildAt(0).performClick()
        driver.await("the detail") { driver.top is JobDetailActivity }
        val detail = driver.top!!
        detail.view<android.view.View>(R.id.viewTel).performClick()
        // Dialling goes out as ACTION_VIEW with a tel: URI.
        val call = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        assertEquals("tel:010-12345678", call.dataString)
        detail.view<android.view.View>(R.id.viewAddress).performClick()
        // The map intent is bound to the map app's package, and the address travels in its
        // `keywords` query parameter.
        val map = shadowOf(driver.app).nextStartedActivity
        assertEquals("com.autonavi.minimap", map.`package`)
        assertEquals("东城区人民路1号", map.data!!.getQueryParameter("keywords"))
    }
}
