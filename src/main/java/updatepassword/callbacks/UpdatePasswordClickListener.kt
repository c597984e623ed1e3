/*
 * Submits a password change on click. The old and new password fields are read and passed to the
 * view model only when the activity's checkData returns true.
 */
package updatepassword.callbacks

import android.view.View
import android.widget.EditText
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.update_passwrd.UpdatePasswordAct

class UpdatePasswordClickListener(private val activity: UpdatePasswordAct) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.checkData()) {
            activity.viewModel.changePassword(
                activity.findViewById<EditText>(R.id.viewOldPassword).text.toString(),
                activity.findViewById<EditText>(R.id.viewNewPassword).text.toString()
            )
        }
    }
}
