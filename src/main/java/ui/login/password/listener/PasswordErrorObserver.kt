/*
 * Copies each emitted error message into the error text view; a null message leaves the view
 * empty.
 */
package ui.login.password.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.login.PasswordLoginAct

class PasswordErrorObserver(private val activity: PasswordLoginAct) : Observer<String> {

    override fun onChanged(t: String?) {
        activity.findViewById<TextView>(R.id.viewTvErrorMessage).text = t
    }

}
