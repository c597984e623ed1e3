/*
 * Creates UpdatePasswordViewModel when invoked, by passing its class to the activity's
 * setViewModel as a no-argument function object.
 */
package updatepassword.callbacks

import com.zallerel.hdf.user.ui.update_passwrd.UpdatePasswordAct
import com.zallerel.hdf.user.viewmodel.UpdatePasswordViewModel

class UpdatePasswordViewModelLazy(private val activity: UpdatePasswordAct) :
    () -> UpdatePasswordViewModel {
    override fun invoke(): UpdatePasswordViewModel {
        return activity.setViewModel(UpdatePasswordViewModel::class.java)
    }
}
