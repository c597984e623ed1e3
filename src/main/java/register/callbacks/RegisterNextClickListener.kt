/*
 * Requests a verification code on the first registration step after two checks: the protocol
 * checkbox must be ticked, and the phone field must match the exact mobile-number pattern. A
 * failed check shows a toast and returns without sending anything.
 */
package register.callbacks

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.register.RegisterFrag1
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils

class RegisterNextClickListener(val fragment: RegisterFrag1) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!fragment.requireView().findViewById<CheckBox>(R.id.viewCheckBoxProtocol).isChecked) {
            ToastUtils.showShort("请勾选用户协议和隐私政策" as CharSequence)
            return
        }
        if (!RegexUtils.isMobileExact(fragment.requireView().findViewById<EditText>(R.id.viewEditPhone).text)) {
            fragment.context?.toast("请输入正确的手机号")
            return
        }
        fragment.viewModel.sendVerifyCode(fragment.requireView().findViewById<EditText>(R.id.viewEditPhone).text.toString())
        // Starts the resend countdown in the same click that issues the send request.
        fragment.startCountDown()
    }

}
