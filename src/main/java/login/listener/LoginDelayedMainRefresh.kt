/*
 * Delayed step for the normal login path. It dismisses sweetDialog if present, opens /app/main
 * with main_action_refresh and the caller's path, group and bundle, then finishes the login screen
 * after its transition.
 */
package login.listener

import com.alibaba.android.arouter.launcher.ARouter

class LoginDelayedMainRefresh(private val eventSource: LoginSuccessObserver) : Runnable {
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
        eventSource.activity.supportFinishAfterTransition()
    }
}
