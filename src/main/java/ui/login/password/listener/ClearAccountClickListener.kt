/*
 * Empties the account field on click; setText fires any text watchers attached to that field, so
 * their checks run again.
 */
package ui.login.password.listener

import android.view.View
import android.widget.EditText
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.login.PasswordLoginAct

class ClearAccountClickListener(private val activity: PasswordLoginAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<EditText>(R.id.viewEditAccount).setText("")
    }

}
