/*
 * Helpers shared by the shopping tests. They start the logged-in app, search the shown views of
 * the top screen and its dialogs, and tap views as a user would. They also read orders and
 * balances from Backend.store. Text lookup searches the most recently opened dialog first and then
 * the activity, so a dialog's text is found before the same text on the page behind it. Both tap
 * helpers wait for their text and settle afterwards, so each call finishes once the app has
 * reacted.
 */
package com.zallerel.hdf.shopping

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.start.AppDriver
import backend.Backend
import backend.text
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowToast

/** The app on its main screen, with 张三 (user 1: balance 61, the seeded orders and coupons of shop.json) logged in. */
fun shopApp(mobile: String = "13800000001", password: String = "123456"): AppDriver {
    val driver = startedApp()
    driver.loginAs(mobile, password)
    return driver
}

/** The views under [root] (itself included) that are shown, depth first. */
fun shown(root: View): List<View> = if (root.visibility != View.VISIBLE) emptyList() else
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()

/** The shown text view of the top screen or a dialog over it whose text is [text]. */
fun AppDriver.textView(text: String): TextView? = roots().flatMap { shown(it) }
    .filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

/**
 * The dialogs are reversed so that the newest is searched first; the activity's decor view comes
 * last.
 */
private fun AppDriver.roots(): List<View> =
    dialogs().mapNotNull { it.window?.decorView }.reversed() + listOfNotNull(top?.window?.decorView)

/** Taps what shows [text] as a user does: the view itself, or the row or button around it that takes the click. */
fun AppDriver.tap(text: String) {
    // Waiting first lets the tap follow a screen or a load that is still on its way.
    await("\"$text\" on the screen") { textView(text) != null }
    var view: View? = textView(text)
    // Climbs from the text to the nearest view with a click listener, such as the row that holds
    // the label.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    assertNotNull("nothing takes a tap on \"$text\"", view)
    view!!.performClick()
    settle()
}

/** Taps the view [id] inside the row that shows [text]. */
fun AppDriver.tapInRow(text: String, id: Int) {
    await("\"$text\" on the screen") { textView(text) != null }
    var row: View? = textView(text)
    // Climbs until some ancestor contains a view with the id, so the first match found is the one
    // in the row that shows the text; if none does, the !! fails the test.
    while (row != null && row.findViewById<View>(id) == null) row = row.parent as? View
    row!!.findViewById<View>(id)!!.performClick()
    settle()
}

fun AppDriver.shows(text: String) = textView(text) != null

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

fun order(id: Long) = Backend.store.find("orders", "id", id)!!

/**
 * Trailing zeros are stripped so that a stored "21.00", for example, compares as "21".
 */
fun balance(userId: Long) = Backend.store.find("accounts", "userId", userId)!!.text("balance")!!.toBigDecimal().stripTrailingZeros().toPlainString()
