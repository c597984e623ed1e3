/*
 * Forwards any click to the password login activity's login method.
 */
package ui.login.password.listener

import android.view.View
import com.zallerel.hdf.user.ui.login.PasswordLoginAct

class LoginClickListener(private val activity: PasswordLoginAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.login()
    }

}
