/*
 * Text watcher for the forget-password screen that calls the activity's handleBtnState on every
 * text change; only onTextChanged does anything, and the other two callbacks are empty.
 */
package forgetpassword.listener

import android.text.Editable
import android.text.TextWatcher
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetAccountChangeWatcher(private val activity: ForgetPasswordAct):TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.handleBtnState()
    }
}
