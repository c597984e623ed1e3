/*
 * Checks that a start with a stored preference already present skips the agreement dialog, reaches
 * MainActivity and leaves the AppModule application initialized.
 */
package app.start

import com.zallerel.hdf.app.AppModule
import com.zallerel.hdf.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A later start (agreement and guide done before) goes straight to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LaterStartTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun straightToMain() {
        // commit() writes synchronously, so the value is stored before launch() reads the
        // preferences.
        driver.app.getSharedPreferences("am", 0).edit().putInt("guide_first", 239847).commit()
        driver.launch()
        assertTrue(driver.runUntil { driver.top is MainActivity })
        assertFalse(driver.visibleTexts().contains("用户协议与隐私政策"))
        assertTrue((driver.app as AppModule).initialized)
    }
}
