/*
 * Handles the send-code click. It checks the phone field with RegexUtils.isMobileExact, and on a
 * bad number it shows a toast and stops. Otherwise it starts ForgetFrag1's countdown and asks the
 * view model to send a code to that number.
 */
package account.forget

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.forget.ForgetFrag1
import com.blankj.utilcode.util.RegexUtils

class SendCodeClickListener(private val fragment: ForgetFrag1) : View.OnClickListener{

    override fun onClick(v: View) {

        val phoneEdit = fragment.view!!.findViewById<EditText>(R.id.viewEditPhone)

        if (!RegexUtils.isMobileExact(phoneEdit.text)) {
            fragment.context?.toast("请输入正确的手机号码")
            return
        }

        ForgetFrag1.startCountdown(fragment)

        // The phone field is read a second time here; its text is the same value that was checked
        // above.
        ForgetFrag1.getViewModel(fragment).getVerifyCode(fragment.view!!.findViewById<EditText>(R.id.viewEditPhone).text.toString())
    }
}
