package app.main

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService
import com.blankj.utilcode.util.SPUtils

/**
 * Skips the scheme screen when no user is logged in or no stored version exists.
 */
object AgreementCheckRunnable : Runnable {
    override fun run() {
        val s = SPUtils.getInstance("am").getString("newAgreementVersion")
        val info = ARouter.getInstance().navigation(IUserService::class.java).getUserInfo()
        // Open the scheme screen when the stored agreement version differs from the user's accepted one
        if (info != null && !s.isNullOrEmpty() && s != info?.currentVersion) {
            ARouter.getInstance().build("/main/scheme").withInt("delegateAction", 2491).navigation()
        }
    }
}
