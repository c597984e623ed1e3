/*
 * Settings logout handler: a user id of zero or less is treated as signed out and opens the login
 * route; otherwise it notifies the push manager, logs out through the view model and the user
 * service, then opens the main route on home without refreshing.
 */
package app.me.settings.click

import android.view.View
import app.push.PushManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.ui.settings.SettingsAct
import com.zallerel.module_public.module_service.IUserService

/**
 * Settings 页面 - 退出登录
 */
class LogoutClick(private val activity: SettingsAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.userId <= 0L) {
            ARouter.getInstance().build("/user/login").navigation()
        } else {
            PushManager.notifyBackground(activity)
            activity.viewModel.logout(activity.userId)
            ARouter.getInstance().navigation(IUserService::class.java).logout()
            ARouter.getInstance().build("/app/main")
                .withString("main_action", "main_action_to_home").withBoolean(
                "main_action_is_refresh_layout",false).navigation()
        }
        // Both branches end here, so the settings screen always closes after the tap.
        activity.finish()
    }
}
