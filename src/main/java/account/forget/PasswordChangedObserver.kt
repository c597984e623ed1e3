/*
 * Watches the password-change result and ignores false. On true it shows a success message on
 * ForgetFrag2 and makes the confirm button of the fragment's sweetDialog finish the activity,
 * unless sweetDialog is null.
 */
package account.forget

import androidx.lifecycle.Observer
import com.zallerel.hdf.user.ui.forget.ForgetFrag2

class PasswordChangedObserver(val fragment: ForgetFrag2) : Observer<Boolean>{

    override fun onChanged(isSuccess: Boolean) {

        if (isSuccess) {
            fragment.showSuccessMessage("修改成功")
            fragment.sweetDialog?.setConfirmClickListener(FinishActivityDialogListener(this))
        }
    }
}
