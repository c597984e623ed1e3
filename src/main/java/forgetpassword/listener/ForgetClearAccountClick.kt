/*
 * Empties the viewEditAccount field on click, leaving whatever else reacts to the change to its
 * text watchers.
 */
package forgetpassword.listener

import android.view.View
import android.widget.EditText
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetClearAccountClick(private val activity: ForgetPasswordAct): View.OnClickListener{
    override fun onClick(v: View?) {
        // setText triggers any TextWatcher attached to the field, so those listeners see the empty
        // value.
        activity.findViewById<EditText>(R.id.viewEditAccount).setText("")
    }
}
