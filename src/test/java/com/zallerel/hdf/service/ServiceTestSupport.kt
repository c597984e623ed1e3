/*
 * Shared helpers for the service-screen tests. `serviceTab` builds the starting state: the app
 * logged in, the main screen refreshed, and the service tab resumed. The other helpers work on
 * that state. Text lookup and tapping walk the view tree depth-first, and `pick` chooses an item
 * in the newest list dialog. `entry` and `myList` open a screen or tab and wait until its content
 * appears. Every wait goes through the driver's await or runUntil, and settle runs pending work
 * after each action.
 */
package com.zallerel.hdf.service

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.start.AppDriver
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.config.MAIN_ACTION
import com.zallerel.module_public.config.MAIN_ACTION_REFRESH
import com.zallerel.hdf.service.ui.ServiceFragment
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

/** The app started as on a later day, user 13800000001 (subject 262) logged in, on the service tab of the main screen. */
fun serviceTab(): Pair<AppDriver, ServiceFragment> {
    // Logging in happens before the refresh, so the reloaded tabs belong to the logged-in user.
    val driver = startedApp()
    driver.loginAs("13800000001", "123456")
    // as after a login, the main screen reloads its tabs
    ARouter.getInstance().build("/app/main").withString(MAIN_ACTION, MAIN_ACTION_REFRESH).navigation()
    // Settling lets the refresh navigation finish, so the top activity is the MainActivity cast
    // below.
    driver.settle()
    val main = driver.top as MainActivity
    main.clickText("服务")
    var fragment: ServiceFragment? = null
    // Each round searches the fragments again, and only a resumed ServiceFragment ends the wait.
    driver.await("the service tab") {
        fragment = main.supportFragmentManager.fragments.filterIsInstance<ServiceFragment>().firstOrNull { it.isResumed }
        fragment != null
    }
    return driver to fragment!!
}

/** Taps the view showing [text] in the window of [activity] (or its nearest clickable parent). */
fun android.app.Activity.clickText(text: String) = window.decorView.clickText(text)

/**
 * Collects every shown TextView whose text equals `text` exactly, then climbs from each to its
 * nearest clickable ancestor, itself included. The last such target in tree order is tapped, and
 * the assertion fails when none is clickable.
 */
fun View.clickText(text: String) {
    val shown = ArrayList<View>()
    find(this, shown) { it is TextView && it.text.toString() == text && it.isShown }
    // Views without a clickable ancestor drop out. lastOrNull then prefers the match that comes
    // latest in depth-first order.
    val target = shown.mapNotNull { view ->
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }
    }.lastOrNull()
    assertNotNull("nothing to tap shows \"$text\"", target)
    target!!.performClick()
}

/**
 * Pre-order depth-first walk: a parent is tested before its children, so the output follows the
 * on-screen tree order.
 */
private fun find(view: View, out: MutableList<View>, match: (View) -> Boolean) {
    if (match(view)) out.add(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), out, match)
}

/** The texts shown by the rows of [list] now. */
fun rowTexts(list: RecyclerView): List<String> = (0 until list.childCount).flatMap { i ->
    val texts = ArrayList<String>()
    collect(list.getChildAt(i), texts)
    texts
}

private fun collect(view: View, out: MutableList<String>) {
    if (view is TextView) out.add(view.text.toString())
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
}

/** The picker dialog showing now (an AlertDialog with a list). */
fun AppDriver.picker(): AlertDialog? = dialogs().filterIsInstance<AlertDialog>().lastOrNull { it.listView != null }

/** Picks the item showing [text] in the picker dialog that is open, once it has opened. */
fun AppDriver.pick(text: String) {
    // Items are compared with `==` against the string, so an adapter whose items are not equal
    // strings never matches and the wait times out.
    await("a picker with $text") { picker()?.listView?.adapter?.let { a -> (0 until a.count).any { a.getItem(it) == text } } == true }
    val list = picker()!!.listView
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
    // The click uses the item's position as its id and passes no row view, so the dialog's item
    // listener receives a null view.
    list.performItemClick(null, position, position.toLong())
    // Settling after the pick runs any loads that the choice starts.
    settle()
}

/** The fragment of [type] that [activity] shows. */
inline fun <reified T : androidx.fragment.app.Fragment> fragmentOf(activity: android.app.Activity): T =
    (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

/** Opens the tab [title] of a service screen and waits for the rows of its list to show [text]. */
fun AppDriver.myList(activity: android.app.Activity, title: String, text: String): RecyclerView {
    activity.clickText(title)
    settle()
    var list: RecyclerView? = null
    // The list tab's fragment view is itself the RecyclerView, and only the resumed ListFragment
    // is read. A non-matching or missing view keeps the wait going.
    await("the list of $title showing $text") {
        list = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.zallerel.hdf.service.ui.ListFragment>().firstOrNull { it.isResumed }?.view as? RecyclerView
        list?.let { l -> rowTexts(l).any { it.contains(text) } } == true
    }
    return list!!
}

/** Waits for the entry [title] of the service tab to open its screen. */
fun AppDriver.entry(fragment: ServiceFragment, title: String): android.app.Activity {
    // The previous top is kept so that only a different activity counts as the entry's screen.
    val before = top
    fragment.requireView().clickText(title)
    // the route passes ARouter's interceptors on its own threads, slow on a loaded machine
    assertTrue("timed out waiting for the screen of $title; the screen:\n${screen()}",
        runUntil(30000) { top != null && top !== before })
    return top!!
}
