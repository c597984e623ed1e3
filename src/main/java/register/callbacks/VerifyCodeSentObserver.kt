/*
 * Shows a toast saying the verification code was sent when the result is true; false shows
 * nothing.
 */
package register.callbacks

import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.ui.register.RegisterFrag1

class VerifyCodeSentObserver(val fragment: RegisterFrag1) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) fragment.context?.toast("验证码已发送")

    }

}
