/*
 * Start-up and lookup helpers for the home tests. homeApp marks the guide as shown, optionally
 * logs in, launches and waits for MainActivity. homeFrag and homePage then find the current home
 * tab and one of its child pages on that screen, and tapRow clicks a RecyclerView row once it
 * exists.
 */
package com.zallerel.hdf.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.start.AppDriver
import com.zallerel.hdf.home.ui.main.HomeFrag
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs

/** The app started as on a later day, by [mobile] logged in before (null: nobody), on its main screen. */
fun homeApp(mobile: String? = "13800000001", password: String = "123456"): AppDriver {
    val driver = AppDriver()
    // The "am" preference is written with commit, which is synchronous, so launch reads it.
    driver.app.getSharedPreferences("am", 0).edit().putInt("guide_first", 239847).commit()
    // Logs in before launch, so the main screen opens already logged in.
    mobile?.let { driver.loginAs(it, password) }
    driver.launch()
    driver.await("the main screen") { driver.top is MainActivity }
    return driver
}

/** The home tab of the main screen (the newest, after the tabs were reloaded). */
val AppDriver.homeFrag: HomeFrag
    get() = (top as MainActivity).supportFragmentManager.fragments.filterIsInstance<HomeFrag>().last()

/** The page of the home tab of type [T], once it is there. */
inline fun <reified T : Fragment> AppDriver.homePage(): T {
    // Waits until a T has its view. single() then throws if two pages of type T are present.
    await("the page ${T::class.simpleName}") { homeFrag.childFragmentManager.fragments.any { it is T && it.view != null } }
    return homeFrag.childFragmentManager.fragments.filterIsInstance<T>().single()
}

/** Taps the row at [position] of [list] as the user does. */
fun AppDriver.tapRow(list: RecyclerView, position: Int) {
    // A row that is off screen has no view holder, so the list scrolls to it and waits for one
    // before clicking.
    list.scrollToPosition(position)
    await("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
