/*
 * Handles the get-code tap on the forget-password screen. It validates the account as a mobile
 * number with RegexUtils, asks the view model for a verification code, then starts the countdown.
 */
package forgetpassword.listener

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct
import com.blankj.utilcode.util.RegexUtils

class ForgetSendCodeClick(private val activity: ForgetPasswordAct): View.OnClickListener{
    override fun onClick(v: View?) {
        val account = activity.findViewById<EditText>(R.id.viewEditAccount)
        //校验手机号格式
        if (!RegexUtils.isMobileExact(account.text)){
            activity.toast("请输入正确的手机号")
            return
        }
        // Both the request and the countdown happen only after the format check passes, so an
        // invalid number neither sends a request nor starts the timer.
        activity.getViewModel().getVerifyCode(activity.findViewById<EditText>(R.id.viewEditAccount).text.toString())
        //倒计时
        activity.startCountDown()
    }
}
