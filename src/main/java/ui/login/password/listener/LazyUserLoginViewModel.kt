/*
 * Lazy initializer for the password login view model: when invoked it asks the activity to create
 * a UserLoginViewModel and casts the returned value.
 */
package ui.login.password.listener

import com.zallerel.hdf.user.ui.login.PasswordLoginAct
import com.zallerel.hdf.user.viewmodel.UserLoginViewModel

class LazyUserLoginViewModel(val activity: PasswordLoginAct) : Function0<UserLoginViewModel> {

    override fun invoke(): UserLoginViewModel {
        return activity.setViewModel(UserLoginViewModel::class.java) as UserLoginViewModel

    }

}
