/*
 * Reacts to the login result. False shows the error message view, and true hides it and picks
 * where to go next. It compares newAgreementVersion from the "am" SharedPreferences store with the
 * logged-in user's currentVersion from IUserService. Only when both exist and differ does it
 * schedule LoginDelayedMainNavigation; otherwise it shows a long toast and schedules
 * LoginDelayedMainRefresh.
 */
package login.listener

import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.login.LoginAct
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

/**
 * activity is public because the delayed runnables read path, group, bundleData and sweetDialog
 * through this observer.
 */
class LoginSuccessObserver(
    val activity: LoginAct
) : Observer<Boolean> {

    override fun onChanged(isLoginSuccess: Boolean?) {
        if (isLoginSuccess!!) {
            activity.findViewById<TextView>(R.id.viewTvErrorMessage).visibility = View.INVISIBLE
            val newAgreementVersion = SPUtils.getInstance("am")
                .getString("newAgreementVersion")
            val userInfo = ARouter.getInstance().navigation(IUserService::class.java)
                .loginEntity()

            // 协议版本与用户当前版本不一致时，额外打开 /main/scheme
            if (userInfo != null && !(newAgreementVersion.isNullOrEmpty()) && newAgreementVersion != userInfo.currentVersion) {
                // Handler() binds to the current thread's looper, which is the main thread for
                // LiveData observers; both branches wait 200 ms before navigating.
                Handler()
                    .postDelayed(LoginDelayedMainNavigation(this), 200)
            } else {
                Toast.makeText(
                    activity,
                    "登录完成后将自动切换为该账号上次选择的专业！",
                    Toast.LENGTH_LONG
                ).show()
                Handler()
                    .postDelayed(LoginDelayedMainRefresh(this), 200)
            }
        } else {
            activity.findViewById<TextView>(R.id.viewTvErrorMessage).visibility = View.VISIBLE
        }
    }

}
