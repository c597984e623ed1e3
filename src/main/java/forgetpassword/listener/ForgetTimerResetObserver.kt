/*
 * Observer for the timer flag: false cancels any running countdown and restores the get-code text
 * with true, while true is ignored.
 */
package forgetpassword.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetTimerResetObserver(private val activity: ForgetPasswordAct): Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value!!) return
        //取消倒计时，恢复获取验证码按钮
        activity.timer?.cancel()
        activity.setVerifyCodeMessage("获取短信验证码",true)
    }
}
