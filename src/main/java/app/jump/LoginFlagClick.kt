/*
 * Handles the dialog's confirm button. It calls tokenLogin, routes to /user/login using
 * dialog.context and a NavigationCallBack, then dismisses the dialog with animation and finishes
 * SchemeFilterAct.
 */
package app.jump

import android.content.Intent
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import cn.torlaro.module_arch.router.NavigationCallBack
import com.zallerel.hdf.ui.jump.SchemeFilterAct
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

/*
 * 调用用户服务后以清空任务栈（FLAG_ACTIVITY_CLEAR_TASK）的方式跳转登录页，关闭弹窗和页面。
 */
class LoginFlagClick(private val dialog: SweetAlertDialog, private val activity: SchemeFilterAct) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        // tokenLogin runs before the route is built, in the same order as the logout confirm and
        // cancel handlers.
        ARouter.getInstance().navigation(IUserService::class.java).tokenLogin()
        // FLAG_ACTIVITY_CLEAR_TASK: the login page replaces the existing task stack.
        ARouter.getInstance().build("/user/login").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(dialog.context, NavigationCallBack())
        sweetAlertDialog.dismissWithAnimation()
        activity?.finish()
    }
}
