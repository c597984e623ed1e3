/*
 * Puts every posted error string into viewTvErrorMessage and makes the view visible. A null string
 * leaves the TextView empty but still visible.
 */
package login.listener

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginErrorObserver(private val activity: LoginAct) : Observer<String> {
    override fun onChanged(t: String?) {
        activity.findViewById<TextView>(R.id.viewTvErrorMessage).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.viewTvErrorMessage).text = t
    }
}
