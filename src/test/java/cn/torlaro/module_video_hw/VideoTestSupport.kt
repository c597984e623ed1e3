/*
 * Shared helpers for the video tests. openScreen starts an activity and hands it back once it is
 * topmost. texts flattens a view tree into the strings it visibly shows. rows and row apply texts
 * to a RecyclerView's data rows, so tests can compare what a list shows as plain strings.
 */
package cn.torlaro.module_video_hw

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppDriver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.user.await

/** Opens a video screen by its intent, as the app's start() and the route table do, and returns it once it is on top. */
fun <T : Activity> AppDriver.openScreen(cls: Class<T>, extras: Intent.() -> Unit = {}): T {
    // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context, not
    // from an activity.
    app.startActivity(Intent(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply(extras))
    await(cls.simpleName) { cls.isInstance(top) }
    // The cast cannot fail here, because the await above ends only once top is an instance of cls.
    return cls.cast(top)!!
}

/** The texts of a view and its children. */
fun View.texts(): List<String> = when {
    // A hidden view contributes nothing, and neither do its children, so a GONE group drops all of
    // its texts.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    // Children are walked depth-first in child order, so the texts come out in layout order.
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The data rows the list shows (not its load-more or empty view). */
private fun RecyclerView.dataRows(): List<View> = (0 until childCount).map { getChildAt(it) }
    .filter { getChildAdapterPosition(it) in 0 until (adapter as BaseQuickAdapter<*, *>).data.size }

/** The rows the list shows, each as its texts joined by single spaces. */
fun RecyclerView.rows(): List<String> = dataRows().map { it.texts().joinToString(" ").trim().replace(Regex("\\s+"), " ") }

/** The row that shows [text]. */
fun RecyclerView.row(text: String): View = dataRows().first { text in it.texts().joinToString(" ") }
