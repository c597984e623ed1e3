/*
 * Watches the password input on the forget-password screen. It shows viewImgCleanPassword only
 * while the text is non-empty, then has the activity recompute its button state through
 * handleBtnState.
 */
package forgetpassword.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetPasswordWatcher(private val activity: ForgetPasswordAct): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // INVISIBLE rather than GONE keeps the icon's space reserved, so the field does not shift
        // as text appears or disappears.
        if (s.isNullOrEmpty()) activity.findViewById<ImageView>(R.id.viewImgCleanPassword).visibility = View.INVISIBLE
        else activity.findViewById<ImageView>(R.id.viewImgCleanPassword).visibility = View.VISIBLE
        activity.handleBtnState()
    }
}
