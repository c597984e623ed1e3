/*
 * Reacts to the password login result. Failure reveals the error message view; success hides it
 * and, after a 200 ms delay posted through a Handler, leaves for the main screen. If a user object
 * exists and a non-empty agreement version stored under "newAgreementVersion" differs from that
 * user's current version, the scheme route is taken as well; otherwise a long toast saying the
 * account's last chosen major will be restored is shown first.
 */
package ui.login.password.listener

import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.login.PasswordLoginAct
import com.zallerel.module_public.module_service.IUserService
import com.blankj.utilcode.util.SPUtils

class LoginResultObserver(val activity: PasswordLoginAct) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            activity.findViewById<TextView>(R.id.viewTvErrorMessage).visibility = View.INVISIBLE
            val currAgreementVersion = SPUtils.getInstance("am").getString("newAgreementVersion")
            val user = ARouter.getInstance().navigation(IUserService::class.java).getLoginUser()
            // Without a logged-in user object there is no version to compare, so the plain
            // main-screen path is used.
            if (user == null) {
                val toast = Toast.makeText(
                    activity, "登录完成后将自动切换为该账号上次选择的专业！",
                    Toast.LENGTH_LONG
                )
                toast.show()
                Handler().postDelayed(NavigateMainRunnable(this), 200)
                return
            }
            // stored agreement version differs from the user's current one
            if (!currAgreementVersion.isNullOrEmpty() && currAgreementVersion != user.currentVersion) {

                Handler().postDelayed(NavigateMainSchemeRunnable(this), 200)
                return
            }
            val toast = Toast.makeText(activity, "登录完成后将自动切换为该账号上次选择的专业！", Toast.LENGTH_LONG)
            toast.show()
            Handler().postDelayed(NavigateMainRunnable(this), 200)
        } else {
            activity.findViewById<TextView>(R.id.viewTvErrorMessage).visibility = View.VISIBLE
        }

    }

}
