/*
 * Empties the login account field on click. setText fires the field's text watchers, which then
 * see empty text.
 */
package login.listener

import android.view.View
import android.widget.EditText
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginClearAccountClick(private val activity: LoginAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<EditText>(R.id.viewEditAccount).setText("")
    }
}
