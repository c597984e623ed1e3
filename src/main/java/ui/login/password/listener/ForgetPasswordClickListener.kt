/*
 * Opens the forgot-password screen for a result with request code 1001, so the login activity can
 * tell its reply apart in onActivityResult.
 */
package ui.login.password.listener

import android.content.Intent
import android.view.View
import com.zallerel.hdf.user.ui.login.PasswordLoginAct
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetPasswordClickListener(private val activity: PasswordLoginAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity,ForgetPasswordAct::class.java),1001)


    }

}
