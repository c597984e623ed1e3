/*
 * Like the plain main-screen navigation, but after opening the main screen with a refresh action
 * and the activity's path, group and data extras, it also opens the scheme route with
 * delegateAction 2491 and the same extras, then finishes the login activity.
 */
package ui.login.password.listener

import com.alibaba.android.arouter.launcher.ARouter

class NavigateMainSchemeRunnable(private val owner: LoginResultObserver) : Runnable {

    override fun run() {
        // Dismisses the activity's dialog, if any, before either navigation starts.
        owner.activity.sweetDialog?.dismissWithAnimation()
        ARouter.getInstance().build("/app/main")
            .withString("main_action", "main_action_refresh")
            .withString("path", owner.activity.path)
            .withString("group", owner.activity.group)
            .withBundle("data", owner.activity.bundleData)
            .navigation()
        ARouter.getInstance().build("/main/scheme")
            .withInt("delegateAction", 2491)
            .withString("main_action", "main_action_refresh")
            .withString("path", owner.activity.path)
            .withString("group", owner.activity.group)
            .withBundle("data", owner.activity.bundleData)
            .navigation()
        owner.activity.finish()
    }

}
