/*
 * Drives the splash advert's skip label from a CountDownTimer and moves to the main screen when
 * the time runs out.
 */
package app.upgrade.splash

import android.os.CountDownTimer
import android.widget.TextView
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.splash.SplashActivity

class JumpCountDownTimer(private val activity: SplashActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(p0: Long) {
        if (p0 == 0L) {
            activity.findViewById<TextView>(R.id.viewTvJumpAd).text = "0秒跳过"
        } else {
            // Adds one to the truncated whole seconds, so 4500 ms left shows 5 and 3000 ms left
            // shows 4.
            activity.findViewById<TextView>(R.id.viewTvJumpAd).text = "${p0 / 1000 + 1}秒跳过"
        }
    }

    override fun onFinish() {
        // The label is set to zero here as well, since the last onTick need not report 0 before
        // onFinish.
        activity.findViewById<TextView>(R.id.viewTvJumpAd).text = "0秒跳过"
        activity.jumpMain()
    }
}
