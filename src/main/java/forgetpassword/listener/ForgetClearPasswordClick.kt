/*
 * Empties the viewEditPassword field on click, leaving whatever else reacts to the change to its
 * text watchers.
 */
package forgetpassword.listener

import android.view.View
import android.widget.EditText
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetClearPasswordClick(private val activity: ForgetPasswordAct): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.findViewById<EditText>(R.id.viewEditPassword).setText("")
    }
}
