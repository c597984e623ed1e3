/*
 * Watches an input on the forget-password screen. It shows the viewImgClean clear icon only while
 * the text is non-empty, then asks the activity to recompute its button state through
 * handleBtnState.
 */
package forgetpassword.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetAccountWatcher(private val activity: ForgetPasswordAct): TextWatcher{
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // INVISIBLE keeps the icon's space in the layout, so nothing shifts when the first
        // character is typed or the last one is removed.
        if (s.isNullOrEmpty()) activity.findViewById<ImageView>(R.id.viewImgClean).visibility = View.INVISIBLE
        else activity.findViewById<ImageView>(R.id.viewImgClean).visibility = View.VISIBLE
        activity.handleBtnState()
    }
}
