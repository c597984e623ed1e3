/*
 * Countdown for the login screen's code button. Ticks show the remaining whole seconds and pass
 * false, and finish restores the getVerifyCode string and passes true.
 */
package login.listener

import android.os.CountDownTimer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginCountDownTimer(private val activity: LoginAct, millisInFuture: Long, countDownInterval: Long)
    :CountDownTimer(millisInFuture,countDownInterval){
    override fun onFinish() {
        activity.setVerifyCodeMessage(activity.getString(R.string.getVerifyCode),true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // millisUntilFinished / 1000 truncates, so 1,999 ms shows as 1.
        activity.setVerifyCodeMessage(String.format(activity.getString(R.string.countdown), millisUntilFinished / 1000),false)
    }
}
