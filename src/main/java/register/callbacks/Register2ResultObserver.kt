/*
 * On a true registration result, attaches the login-after-register handler as the confirm action
 * of the fragment's current dialog, if one exists.
 */
package register.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.user.ui.register.RegisterFrag2

class Register2ResultObserver(val fragment: RegisterFrag2) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.sweetDialog?.setConfirmClickListener(LoginAfterRegisterClickListener(this))
        }
    }

}
