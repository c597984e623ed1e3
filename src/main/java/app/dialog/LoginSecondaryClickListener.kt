/*
 * On click, passes the dialog's inputValue to primaryCallback, as LoginPrimaryClickListener does,
 * then dismisses the dialog whether or not a callback ran.
 */
package app.dialog

import android.view.View
import com.zallerel.hdf.dialog.LoginFragmentDialog

class LoginSecondaryClickListener(private val loginFragmentDialog: LoginFragmentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        loginFragmentDialog.primaryCallback?.invoke(loginFragmentDialog.inputValue)
        loginFragmentDialog.dismiss()
    }
}
