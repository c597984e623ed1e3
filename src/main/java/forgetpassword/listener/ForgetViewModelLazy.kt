/*
 * Function0 that builds the ForgetViewModel through the activity's setViewModel each time it is
 * invoked, so it can back a lazy delegate.
 */
package forgetpassword.listener

import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct
import com.zallerel.hdf.user.viewmodel.ForgetViewModel

class ForgetViewModelLazy(private val activity: ForgetPasswordAct): Function0<ForgetViewModel>{
    override fun invoke(): ForgetViewModel = activity.setViewModel(ForgetViewModel::class.java)
}
