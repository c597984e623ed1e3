package login.listener

import d.a.a.a.d.a_2

/**
 * Runs after a 200 ms delay when no agreement version change is found.
 */
class LoginDelayedMainRefresh(private val eventSource: LoginSuccessObserver) : Runnable {
    override fun run() {
        eventSource.activity.sweetDialog?.dismissWithAnimation()
        a_2.b().a("/app/main")
            .withString(
                "main_action",
                "main_action_refresh"
            )
            .withString("path", eventSource.activity.path)
            .withString("group", eventSource.activity.group)
            .withBundle("data", eventSource.activity.bundleData)
            .navigation()
        // This activity closes after navigating to the main screen.
        eventSource.activity.supportFinishAfterTransition()
    }
}
