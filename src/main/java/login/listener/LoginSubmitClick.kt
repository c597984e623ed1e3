/*
 * Handles the get-code tap on the SMS login screen. It requires the protocol checkbox to be ticked
 * and the account to pass RegexUtils.isMobileExact. Only then does it request the SMS code and
 * start the countdown.
 */
package login.listener

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.login.LoginAct
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils

class LoginSubmitClick(private val activity: LoginAct): View.OnClickListener {
    override fun onClick(v: View?) {
        // The agreement check runs first, so an unticked box shows its toast even when the number
        // is also invalid.
        if (!activity.findViewById<CheckBox>(R.id.viewCheckBoxProtocol).isChecked){
            ToastUtils.showShort("请阅读并勾选用户协议和隐私政策" as CharSequence)
            return
        }
        val account = activity.findViewById<EditText>(R.id.viewEditAccount)
        //校验手机号格式
        if (!RegexUtils.isMobileExact(account.text)){
            activity.toast("请输入正确的手机号")
            return
        }
        // The text is read again at click time, so it is the same value that just passed
        // validation.
        activity.getViewModel().getSmsCode(activity.findViewById<EditText>(R.id.viewEditAccount).text.toString())
        //倒计时
        activity.startCountDown()
    }
}
