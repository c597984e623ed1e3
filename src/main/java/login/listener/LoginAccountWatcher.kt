/*
 * Watches the account input on the SMS login screen and toggles the viewImgClean clear icon to
 * match whether the field has text.
 */
package login.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginAccountWatcher(private val activity: LoginAct):TextWatcher{
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Unlike the forget-password watchers, this one does not call handleBtnState, so typing here
     * changes only the icon.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) activity.findViewById<ImageView>(R.id.viewImgClean).visibility = View.INVISIBLE
        else activity.findViewById<ImageView>(R.id.viewImgClean).visibility = View.VISIBLE
    }
}
