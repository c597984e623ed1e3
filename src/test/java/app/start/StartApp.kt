/*
 * Runs the app once from its launcher and prints what the screen shows, with no assertions.
 */
package app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): launches the app from its launcher activity with the backend stand-in on
 * loopback, lets it run until it waits, and prints what the screen shows. Not part of the test suite
 * (the pom leaves it out); run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver().launch()
        // The condition never holds, so the driver runs for the whole 3000 budget before the
        // screen is read.
        driver.runUntil(3000) { false }
        println(driver.screen())
        driver.stop()
    }
}
