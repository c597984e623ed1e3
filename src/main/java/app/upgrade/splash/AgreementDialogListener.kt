/*
 * Handles the two answers to the splash screen's agreement dialog. Either way the dialog is
 * dismissed and the splash activity finishes. Only agreeing records consent with MobSDK, enables
 * JCollectionAuth collection and routes on to the guide screen.
 */
package app.upgrade.splash

import android.widget.Toast
import cn.jiguang.api.utils.JCollectionAuth
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.dialog.AgreementChangeDialog
import com.zallerel.hdf.ui.splash.SplashActivity
import com.mob.MobSDK

class AgreementDialogListener(private val activity: SplashActivity) : AgreementChangeDialog.Callback {

    override fun onDisagree(dialog: AgreementChangeDialog) {
        Toast.makeText(activity, "您不同意协议，将无法为您提供服务", Toast.LENGTH_SHORT).show()
        JCollectionAuth.setAuth(activity, false)
        dialog.dismiss()
        activity.finish()
    }

    override fun onAgree(dialog: AgreementChangeDialog) {
        // The result of this submission is ignored by PolicyGrantCallback, so the steps below go
        // ahead whatever it returns.
        MobSDK.submitPolicyGrantResult(true, PolicyGrantCallback())
        JCollectionAuth.setAuth(activity, true)
        ARouter.getInstance().build("/app/main/guide").navigation()
        dialog.dismiss()
        activity.finish()
    }
}
