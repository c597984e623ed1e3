/*
 * Mirror of the account watcher for the password field: on each text change it shows the password
 * clear icon only while text is present, then refreshes the login button state.
 */
package ui.login.password.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.login.PasswordLoginAct

class PasswordWatcher(private val activity: PasswordLoginAct) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Null and empty text both count as empty, for example right after the field is cleared.
        if (charSequence.isNullOrEmpty()) {
            activity.findViewById<ImageView>(R.id.viewImgCleanPassword).visibility = View.INVISIBLE
        } else {
            activity.findViewById<ImageView>(R.id.viewImgCleanPassword).visibility = View.VISIBLE
        }
        activity.handleBtnState()
    }

}
