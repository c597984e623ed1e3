/*
 * On click, passes the dialog's inputValue to secondaryCallback when one is set, then dismisses
 * the dialog whether or not a callback ran.
 */
package app.dialog

import android.view.View
import com.zallerel.hdf.dialog.LoginFragmentDialog

class LoginQuaternaryClickListener(private val loginFragmentDialog: LoginFragmentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        loginFragmentDialog.secondaryCallback?.invoke(loginFragmentDialog.inputValue)
        loginFragmentDialog.dismiss()
    }
}
