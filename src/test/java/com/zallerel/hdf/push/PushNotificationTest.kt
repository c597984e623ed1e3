/*
 * Checks that opening a push notification routes the user according to the push type in its
 * extras. Each payload goes through JPushMessageReceiver.deliverNotificationOpened. `open` then
 * polls the main looper and the shadow application's queue of started activities until a predicate
 * accepts what has been started. `asked` resolves an ARouter path to its destination class, or to
 * the debug toast shown for a missing route, so both outcomes count. A type-10000 payload for the
 * logged-in user ends on SchemeFilterAct with the expired-login alert.
 */
package com.zallerel.hdf.push

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Looper
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.ui.launch.LaunchActivity
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.ui.jump.SchemeFilterAct
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.userService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A notification the user opens, handed to the push stand-in, reaches the page its push type names. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /**
     * The task list is set when the driver is built, before the test runs, so every notification
     * delivered later finds a task whose base activity is MainActivity.
     */
    private val driver = startedApp().apply {
        // the app's task runs, as the system reports it while the app is open
        val task = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, MainActivity::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
    }

    @After
    fun tearDown() = driver.stop()

    /** Opens a notification with these extras; true once the activities the app starts for it meet [done]. */
    private fun open(extras: String, done: (List<String>) -> Boolean): Boolean {
        // Clearing toasts first means a missing-route toast read by `asked` can only come from
        // this notification.
        ShadowToast.reset()
        JPushMessageReceiver.deliverNotificationOpened(driver.app, NotificationMessage().apply { notificationExtras = extras })
        val started = ArrayList<String>()
        // A wall-clock deadline of 15 s, polled every 20 ms, gives at most about 750 rounds before
        // the method gives up with false.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            // Idling runs every main-looper task posted so far, including those posted by
            // background threads since the last round.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity returns null once the queue is empty, which ends the sequence.
            // `started` keeps growing across rounds, so `done` always sees every activity started
            // since delivery.
            generateSequence { shadowOf(driver.app).nextStartedActivity }.forEach { started.add(it.component!!.className) }
            if (done(started)) {
                return true
            }
            Thread.sleep(20)
        }
        return false
    }

    /** Whether the app asked for [path]: its screen was started, or ARouter reported the route lost. */
    private fun asked(path: String, started: List<String>): Boolean {
        // completion fills in the postcard's destination class from the route table, and throws
        // NoRouteFoundException when the path has no route.
        val postcard = ARouter.getInstance().build(path)
        return try {
            LogisticsCenter.completion(postcard)
            started.contains(postcard.destination.name)
        } catch (lost: NoRouteFoundException) {
            // A missing route counts only if the latest toast names the path in the "Path = [...]"
            // form. When no toast was shown, the null makes this false.
            ShadowToast.getTextOfLatestToast()?.contains("Path = [$path]") == true
        }
    }

    @Test
    fun openedNotificationsOpenTheirPages() {
        // Debug mode makes ARouter show a toast for a missing route, which is what `asked` falls
        // back on.
        ARouter.openDebug()
        driver.loginAs("13800000002", "654321")

        assertTrue(open("""{"pushType":"3","extraData":"5001"}""") { asked("/shopping/order/detail", it) })
        assertTrue(open("""{"pushType":"12","dataId":"7","dataType":"BOOK"}""") { asked("/book/detail", it) })
        // An extra without pushType must still start LaunchActivity; no route is checked.
        assertTrue(open("""{"title":"no type"}""") { it.contains(LaunchActivity::class.java.name) })

        val user = userService.getLoginEntity()!!
        // userId matches the logged-in user, while cookieTime is memTime with "1" appended, so it
        // never equals the stored value. For example, a memTime of 1700 is sent as 17001.
        val kicked = """{"pushType":"10000","userId":"${user.id}","cookieTime":"${user.memTime}1"}"""
        // This payload is sent directly rather than through `open`, because its outcome is a
        // dialog on the top activity, not a started route.
        JPushMessageReceiver.deliverNotificationOpened(driver.app, NotificationMessage().apply { notificationExtras = kicked })
        driver.await("the expired-login dialog") { driver.top is SchemeFilterAct && driver.alert() == "账号登录过期，需重新登录" }
    }
}
