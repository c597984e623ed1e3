/*
 * Drives a cold start through AppDriver and checks which activity is on top after each tap. Each
 * test gets a fresh driver, and tearDown stops it so the backend and activities do not carry into
 * the next test.
 */
package app.start

import android.widget.Button
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.guide.GuideAct
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A first start shows the agreement, then the guide, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun agreementThenGuideThenMain() {
        driver.launch()
        // Uses runUntil rather than settle, since the dialog may appear only after delays or
        // backend replies.
        assertTrue(driver.runUntil { driver.visibleTexts().contains("用户协议与隐私政策") })
        assertTrue(driver.top is SplashActivity)

        // single() also asserts that exactly one dialog is showing.
        driver.dialogs().single().findViewById<Button>(R.id.viewBtnAgree)!!.performClick()
        driver.settle()
        // The cast fails the test if the agreement tap did not lead to GuideAct.
        val guide = driver.top as GuideAct
        assertTrue(driver.dialogs().isEmpty())

        guide.findViewById<Button>(R.id.viewBtnToMain)!!.performClick()
        driver.settle()
        val main = driver.top as MainActivity
        assertEquals(239847, driver.app.getSharedPreferences("am", 0).getInt("guide_first", 0))
        // the SDKs start on the first return to the main screen after the guide
        assertTrue((main.application as com.zallerel.hdf.app.AppModule).initialized)
        assertFalse(driver.visibleTexts().contains("用户协议与隐私政策"))
    }
}
