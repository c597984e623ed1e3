/*
 * Handles both answers to the agreement-change dialog opened from SchemeFilterAct. Both paths
 * dismiss the dialog and finish the activity, but only confirm calls tokenLogin and routes to
 * /app/main with the refresh action.
 */
package app.jump

import com.zallerel.hdf.dialog.AgreementChangeDialog
import com.zallerel.hdf.ui.jump.SchemeFilterAct
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

/*
 * 协议变更弹窗监听：确认时调用用户服务、关闭弹窗后回到主页并刷新；
 * 取消时更新协议版本后关闭页面。
 */
class AgreementChangeListener(private val activity: SchemeFilterAct) : AgreementChangeDialog.Listener {

    override fun onConfirm(dialog: AgreementChangeDialog) {
        ARouter.getInstance().navigation(IUserService::class.java).tokenLogin()
        // Confirm calls the activity's own dismissDialog as well as dismissing the dialog passed
        // in, and does both before routing.
        activity.dismissDialog()
        dialog.dismiss()
        ARouter.getInstance().build("/app/main").withString("main_action", "main_action_refresh")
            .navigation()
        activity.finish()
    }

    override fun onCancel(dialog: AgreementChangeDialog) {
        dialog.dismiss()
        // Cancel calls updateAgreementVersion on the activity's view model instead of logging in
        // or routing.
        activity.viewModelAgreement.updateAgreementVersion()
        activity.finish()
    }
}
