/*
 * Keeps the password login screen in step with the account field: every text change refreshes the
 * login button state and shows the account clear icon only while the field has text.
 */
package ui.login.password.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.login.PasswordLoginAct

class AccountWatcher(private val activity: PasswordLoginAct) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        activity.handleBtnState()
        if (charSequence.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
            activity.findViewById<ImageView>(R.id.viewImgClean).visibility = View.INVISIBLE
        } else {
            activity.findViewById<ImageView>(R.id.viewImgClean).visibility = View.VISIBLE
        }
    }

}
