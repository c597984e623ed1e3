/*
 * Delayed step after a login whose stored agreement version differs from the user's. It dismisses
 * the activity's sweetDialog if present and opens /app/main with the refresh action and the
 * original path, group and bundle. It then opens /main/scheme with the same extras plus
 * delegateAction, and finally closes the login screen.
 */
package login.listener

import com.alibaba.android.arouter.launcher.ARouter

class LoginDelayedMainNavigation(private val eventSource: LoginSuccessObserver) : Runnable {
    override fun run() {
        eventSource.activity.sweetDialog?.dismissWithAnimation()
        ARouter.getInstance().build("/app/main")
            .withString(
                "main_action",
                "main_action_refresh"
            )
            .withString("path", eventSource.activity.path)
            .withString("group", eventSource.activity.group)
            .withBundle("data", eventSource.activity.bundleData)
            .navigation()
        // This second navigation is started after /app/main and carries the same extras, adding
        // only the integer delegateAction.
        ARouter.getInstance().build("/main/scheme")
            .withInt(
                "delegateAction",
                2491
            )
            .withString(
                "main_action",
                "main_action_refresh"
            )
            .withString("path", eventSource.activity.path)
            .withString("group", eventSource.activity.group)
            .withBundle("data", eventSource.activity.bundleData)
            .navigation()
        // supportFinishAfterTransition finishes the login activity after any shared-element exit
        // transition has run.
        eventSource.activity.supportFinishAfterTransition()
    }
}
