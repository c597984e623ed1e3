/*
 * Opens PasswordLoginAct and forwards path, group and data unchanged from the SMS login screen.
 * That screen is not finished, so it stays below the new one.
 */
package login.listener

import android.content.Intent
import android.view.View
import com.zallerel.hdf.user.ui.login.PasswordLoginAct
import com.zallerel.hdf.user.ui_new.login.LoginAct

class LoginPasswordSwitchClick(private val activity: LoginAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, PasswordLoginAct::class.java)
        intent.putExtra("path", activity.path)
        intent.putExtra("group", activity.group)
        intent.putExtra("data", activity.bundleData)
        activity.startActivity(intent)
    }
}
