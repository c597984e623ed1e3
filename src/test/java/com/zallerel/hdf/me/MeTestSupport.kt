/*
 * Helpers shared by the me tests, written as AppDriver extensions so they wait through the same
 * await. meTab routes to the main screen with the me action and returns the tab's fragment once it
 * is resumed. clickRow scans a RecyclerView for a row whose texts contain a string, using texts to
 * collect every TextView under a row. picture writes a small image file for picker results, and
 * child finds a dialog fragment shown by a fragment.
 */
package com.zallerel.hdf.me

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.start.AppDriver
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.ui.main.MainFragNew
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.await
import java.io.File

/** The me tab, switched to as the app does (main_action_to_me to the main screen), once the main screen has the intent. */
fun AppDriver.meTab(): MainFragNew {
    // The router callback sets this flag; the wait also checks the top activity, so arrival alone
    // is not taken as the screen being shown.
    var arrived = false
    ARouter.getInstance().build("/app/main").withString("main_action", "main_action_to_me").navigation(app, object : NavCallback() {
        override fun onArrival(postcard: Postcard?) {
            arrived = true
        }
    })
    await("the main screen") { arrived && top is MainActivity }
    val main = top as MainActivity
    // single() fails if the main screen holds no MainFragNew or more than one.
    return main.supportFragmentManager.fragments.filterIsInstance<MainFragNew>().single().also { frag ->
        await("the me tab") { frag.isResumed }
    }
}

/** Clicks the row of [list] that shows [text] (scrolled to and laid out first). */
fun AppDriver.clickRow(list: RecyclerView, text: String) {
    var row: View? = null
    await("a row \"$text\"") {
        // A holder exists only for a position that has been laid out, so positions still null are
        // skipped this round and tried again on the next poll.
        row = (0 until (list.adapter?.itemCount ?: 0)).asSequence().mapNotNull { position ->
            list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position)?.itemView
        }.firstOrNull { text in texts(it) }
        // When no row matches, the whole list is scanned again on the next poll rather than
        // failing at once.
        row != null
    }
    row!!.performClick()
}

/** The texts a view and its children show. */
fun texts(view: View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A picture file as the image picker would hand back. */
fun picture(dir: File, name: String): File {
    val file = File(dir, name)
    // An 8×8 bitmap is enough for a decodable PNG; PNG is lossless, so the quality argument has no
    // effect.
    file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** The fragments a fragment shows over itself (its dialogs). */
inline fun <reified T : Fragment> Fragment.child(): T? = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
