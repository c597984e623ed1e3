/*
 * Function0 that builds the SmsLoginViewModel through the activity's setViewModel each time it is
 * invoked, so it can back a lazy delegate.
 */
package login.listener

import com.zallerel.hdf.user.ui_new.login.LoginAct
import com.zallerel.hdf.user.viewmodel.SmsLoginViewModel

class LoginViewModelLazy(private val activity: LoginAct): Function0<SmsLoginViewModel>{
    override fun invoke(): SmsLoginViewModel = activity.setViewModel(SmsLoginViewModel::class.java)
}
