/*
 * When the first registration step reports true, moves to the second step and passes the typed
 * phone number and verification code as the "phone" and "verifyCode" arguments; false is ignored.
 */
package register.callbacks

import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.register.RegisterFrag1

class NavigateRegister2Observer(val fragment: RegisterFrag1) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) fragment.findNavController().navigate(
            R.id.registerFrag2,
            bundleOf("phone" to fragment.requireView().findViewById<EditText>(R.id.viewEditPhone).text.toString(),
                "verifyCode" to fragment.requireView().findViewById<EditText>(R.id.viewEditVerifyCode).text.toString()))

    }

}
