/*
 * Shows a success message when a password-change result arrives, then makes the dialog's confirm
 * button close the activity.
 */
package updatepassword.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.user.ui.update_passwrd.UpdatePasswordAct

class PasswordChangedObserver<T>(val activity: UpdatePasswordAct) :
    Observer<Boolean> {
    /**
     * The value t is ignored, so every emission, false or null included, takes this path.
     */
    override fun onChanged(t: Boolean?) {
        activity.showSuccessMessage("修改成功")
        activity.sweetDialog?.setConfirmClickListener(PasswordSuccessDialogListener(this))
    }

}
