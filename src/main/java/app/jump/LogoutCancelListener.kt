/*
 * Runs when the dialog is cancelled. It calls tokenLogin, routes to /app/main with the refresh
 * action and finishes SchemeFilterAct.
 */
package app.jump

import android.content.DialogInterface
import com.zallerel.hdf.ui.jump.SchemeFilterAct
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

/*
 * 弹窗取消时调用用户服务，回到主页并刷新，然后关闭页面。
 */
class LogoutCancelListener(private val activity: SchemeFilterAct) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {
        ARouter.getInstance().navigation(IUserService::class.java).tokenLogin()
        // Cancellation already dismisses the dialog, so only routing and finishing follow, unlike
        // LogoutConfirmClick.
        ARouter.getInstance().build("/app/main").withString("main_action", "main_action_refresh").navigation()
        activity?.finish()
    }
}
