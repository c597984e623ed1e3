/*
 * Countdown for the verification-code button on the forget-password screen. Each tick shows the
 * remaining whole seconds through the countdown string and passes false, and finish restores the
 * getVerifyCode text and passes true.
 */
package forgetpassword.listener

import android.os.CountDownTimer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetCountDownTimer(private val activity: ForgetPasswordAct, millisInFuture: Long,
                           countDownInterval: Long): CountDownTimer(millisInFuture,countDownInterval) {
    override fun onFinish() {
        activity.setVerifyCodeMessage(activity.getString(R.string.getVerifyCode),true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,400 ms remaining shows as 59.
        activity.setVerifyCodeMessage(String.format(activity.getString(R.string.countdown), millisUntilFinished / 1000),false)
    }
}
