/*
 * Observes the reset outcome. On true it returns the typed phone and password to the calling
 * screen as RESULT_OK extras named "phone" and "password", then finishes; on false it does
 * nothing.
 */
package forgetpassword.listener

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetResultObserver(private val activity: ForgetPasswordAct): Observer<Boolean> {
    override fun onChanged(isSuccess: Boolean?) {
        if (!isSuccess!!) return
        val intent = Intent()
        val account = activity.findViewById<EditText>(R.id.viewEditAccount)
        intent.putExtra("phone", account.text.toString())
        val password = activity.findViewById<EditText>(R.id.viewEditPassword)
        intent.putExtra("password", password.text.toString())
        // setResult must run before finish, or the caller does not receive these extras.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
