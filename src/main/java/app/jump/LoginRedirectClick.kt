/*
 * Sends the user to /user/login from the dialog's context and then finishes SchemeFilterAct. A
 * flag in the intent's data bundle decides whether the original destination travels along.
 */
package app.jump

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import cn.torlaro.module_arch.router.NavigationCallBack
import com.zallerel.hdf.ui.jump.SchemeFilterAct
import com.alibaba.android.arouter.launcher.ARouter

/*
 * 跳转登录页后关闭页面：intent 的 data 中 showLoginNextStep 为 true（默认）时，
 * 带上原来的 path、group 和 data。
 */
class LoginRedirectClick(
    private val dialog: SweetAlertDialog,
    private val activity: SchemeFilterAct
) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        // If the intent has no data bundle, the ?. call yields null, which is not true, so the
        // plain login route is used even though showLoginNextStep defaults to true.
        if (activity.intent.getBundleExtra("data")
                ?.getBoolean("showLoginNextStep", true) == true) {
            // Forwards the extras as they stand; path and group are null when the intent lacks
            // them.
            ARouter.getInstance().build("/user/login")
                .withString("path", activity.intent.getStringExtra("path"))
                .withString("group", activity.intent.getStringExtra("group"))
                .withBundle("data", activity.intent.getBundleExtra("data"))
                .navigation(dialog.context, NavigationCallBack())
        } else {
            ARouter.getInstance().build("/user/login").navigation(dialog.context, NavigationCallBack())
        }
        // The activity finishes on both branches.
        activity.supportFinishAfterTransition()
    }
}
