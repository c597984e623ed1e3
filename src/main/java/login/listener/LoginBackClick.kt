/*
 * Back button listener that routes clicks to the activity's onBackPressed, so it behaves like the
 * system back press as the activity handles it.
 */
package login.listener

import android.view.View
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginBackClick(private val activity: LoginAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
