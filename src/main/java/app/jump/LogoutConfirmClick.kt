/*
 * Handles the dialog's button in a fixed order: it calls tokenLogin, routes to /app/main with
 * main_action set to main_action_refresh, dismisses the dialog with animation, then finishes
 * SchemeFilterAct.
 */
package app.jump

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.ui.jump.SchemeFilterAct
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

/*
 * 调用用户服务，回到主页并刷新，关闭弹窗和页面。
 */
class LogoutConfirmClick(private val activity: SchemeFilterAct) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(dialog: SweetAlertDialog) {
        ARouter.getInstance().navigation(IUserService::class.java).tokenLogin()
        ARouter.getInstance().build("/app/main").withString("main_action", "main_action_refresh").navigation()
        // Dismissal is needed here because a button click, unlike a cancel, leaves the dialog
        // open.
        dialog.dismissWithAnimation()
        activity?.finish()
    }
}
