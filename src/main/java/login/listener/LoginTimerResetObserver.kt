/*
 * Observer for the login timer flag: false cancels any running countdown and restores the get-code
 * text with true, and true only hides the error message view.
 */
package login.listener

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginTimerResetObserver(private val activity: LoginAct):Observer<Boolean>{
    override fun onChanged(resetTimer: Boolean?) {
        if (!resetTimer!!) {
            activity.timer?.cancel()
            activity.setVerifyCodeMessage("获取短信验证码", true)
        } else
            activity.findViewById<TextView>(R.id.viewTvErrorMessage).visibility = View.INVISIBLE
    }
}
