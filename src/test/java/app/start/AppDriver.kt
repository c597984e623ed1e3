package app.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the app under Robolectric as the system would: starts it from its launcher activity, builds each
 * activity the app starts from the intent it sent (a singleTask one already in the task gets the intent and
 * what is above it is closed), moves the lifecycles of the activities below and above, and destroys those
 * that finish. The backend stand-in runs in the same process, with `hdf.backend` pointing the app at it.
 */
class AppDriver {
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    init {
        System.setProperty("hdf.backend", Backend.start())
    }

    /** The activity on top, or null when none is open. */
    val top: Activity?
        get() = stack.lastOrNull()?.get()

    /** Starts the app from its launcher activity and lets it run until it waits. */
    fun launch(): AppDriver {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(intent)
        settle()
        return this
    }

    /** Runs what is due on the main thread and follows the activities started and finished, until nothing changes. */
    fun settle() {
        var changed = true
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle()
            changed = false
            while (true) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                open(intent)
                changed = true
            }
            stack.toList().asReversed().forEach { controller ->
                if (controller.get().isFinishing) {
                    close(controller)
                    changed = true
                }
            }
        }
    }

    /** Lets time pass (in small steps, with the main thread and other threads running) until [done] holds. */
    fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            settle()
            if (done()) {
                return true
            }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        settle()
        return done()
    }

    private fun open(intent: Intent) {
        val component = intent.component ?: return
        val info = app.packageManager.getActivityInfo(component, 0)
        val existing = stack.indexOfFirst { it.get().javaClass.name == component.className }
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && existing >= 0) {
            // the task is cleared down to the activity, which gets the new intent
            val controller = stack[existing]
            if (stack.size > existing + 1) {
                while (stack.size > existing + 1) {
                    val above = stack.removeAt(stack.size - 1)
                    above.get().finish()
                    if (stack.size == existing + 1) {
                        above.pause()
                    }
                    above.stop().destroy()
                }
                controller.restart()
            } else {
                controller.pause()
            }
            controller.newIntent(intent)
            controller.resume()
            return
        }
        stack.lastOrNull()?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.lastOrNull()?.stop()
        stack.add(controller)
    }

    private fun close(controller: ActivityController<out Activity>) {
        val wasTop = stack.lastOrNull() === controller
        stack.remove(controller)
        if (wasTop) {
            controller.pause()
            stack.lastOrNull()?.restart()?.resume()
        }
        controller.stop().destroy()
    }

    /** Recreates the top activity, as a screen rotation does. */
    fun recreate() {
        stack.last().recreate()
        settle()
    }

    /** The dialogs showing now. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The texts the user sees now: those of the top activity's window, then of each showing dialog. */
    fun visibleTexts(): List<String> {
        val texts = ArrayList<String>()
        top?.window?.decorView?.let { collect(it, texts) }
        dialogs().forEach { dialog -> dialog.window?.decorView?.let { collect(it, texts) } }
        return texts
    }

    /** A description of the screen: the top activity and the texts it shows. */
    fun screen(): String {
        val name = top?.javaClass?.simpleName ?: "(no activity)"
        return "[$name]\n" + visibleTexts().joinToString("\n") { "  $it" }
    }

    fun stop() {
        stack.toList().asReversed().forEach { close(it) }
        Backend.stop()
        System.clearProperty("hdf.backend")
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) {
            return
        }
        if (view is TextView && !view.text.isNullOrBlank()) {
            out.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collect(view.getChildAt(i), out)
            }
        }
    }
}
