/*
 * Drives the verify-code button label on the first registration step. Each tick passes handleTimer
 * the countdown string with the remaining whole seconds plus false; on finish it passes the
 * get-code label plus true.
 */
package register.callbacks

import android.os.CountDownTimer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.register.RegisterFrag1

class VerifyCodeCountDownTimer(
    val fragment: RegisterFrag1,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.handleTimer(
            String.format(
                fragment.getString(R.string.countdown),
                millisUntilFinished / 1000
            ), false
        )
    }

    override fun onFinish() {
        fragment.run {
            handleTimer(getString(R.string.getVerifyCode), true)
        }
    }

}
