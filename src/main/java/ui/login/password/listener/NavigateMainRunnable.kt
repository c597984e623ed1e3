/*
 * Dismisses the activity's dialog with its animation if one is shown, opens the main screen with a
 * refresh action and the activity's path, group and data bundle, then finishes the login activity.
 */
package ui.login.password.listener

import com.alibaba.android.arouter.launcher.ARouter

class NavigateMainRunnable(private val owner: LoginResultObserver) : Runnable {

    override fun run() {
        owner.activity.sweetDialog?.dismissWithAnimation()
        ARouter.getInstance().build("/app/main")
            .withString("main_action", "main_action_refresh")
            .withString("path", owner.activity.path)
            .withString("group", owner.activity.group)
            .withBundle("data", owner.activity.bundleData)
            .navigation()
        owner.activity.finish()
    }

}
