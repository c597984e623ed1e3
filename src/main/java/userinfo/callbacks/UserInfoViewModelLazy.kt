/*
 * Creates UserInfoViewModel when invoked, by passing its class to the activity's setViewModel as a
 * no-argument function object.
 */
package userinfo.callbacks

import com.zallerel.hdf.user.ui.user_info.UserInfoAct
import com.zallerel.hdf.user.viewmodel.UserInfoViewModel

class UserInfoViewModelLazy(private val activity: UserInfoAct) :
    () -> UserInfoViewModel {
    override fun invoke(): UserInfoViewModel {
        return activity.setViewModel(UserInfoViewModel::class.java)
    }
}
