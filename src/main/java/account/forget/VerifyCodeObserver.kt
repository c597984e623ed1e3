/*
 * Watches the result of the verification-code check and ignores false. On true it navigates to the
 * forgetFrag2 destination with the phone and code as the "phone" and "verifyCode" arguments.
 */
package account.forget

import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.forget.ForgetFrag1

class VerifyCodeObserver(private val fragment: ForgetFrag1) : Observer<Boolean>{

    override fun onChanged(isSuccess: Boolean) {

        if (isSuccess) {

            // The arguments are read from the fields when the result arrives, not when the check
            // was sent, so any edits made in between are what get passed on.
            fragment.findNavController().navigate(R.id.forgetFrag2,
                bundleOf("phone" to fragment.view!!.findViewById<EditText>(R.id.viewEditPhone).text.toString(),
                    "verifyCode" to fragment.view!!.findViewById<EditText>(R.id.viewEditVerifyCode).text.toString())
            )
        }
    }
}
