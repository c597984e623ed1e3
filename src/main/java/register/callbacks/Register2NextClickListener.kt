/*
 * Guards account creation on the second registration step: unless the protocol checkbox is ticked,
 * it shows a short toast asking the user to accept the agreement and privacy policy and stops
 * there.
 */
package register.callbacks

import android.view.View
import android.widget.CheckBox
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.register.RegisterFrag2
import com.blankj.utilcode.util.ToastUtils

class Register2NextClickListener(val fragment: RegisterFrag2) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!fragment.requireView().findViewById<CheckBox>(R.id.viewCheckBoxProtocol).isChecked) {
            ToastUtils.showShort("请勾选用户协议和隐私政策" as CharSequence)
            return
        }
        fragment.createAccount()
    }

}
