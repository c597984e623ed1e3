/*
 * Click listener that calls the activity's login, ignoring which view was clicked.
 */
package login.listener

import android.view.View
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginOtherClick(private val activity: LoginAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.login()
    }
}
