/*
 * Sends the phone number and verification code currently typed on the first registration step to
 * the view model for checking, with no local validation of either field.
 */
package register.callbacks

import android.view.View
import android.widget.EditText
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.register.RegisterFrag1

class RegisterSubmitClickListener(private val fragment: RegisterFrag1) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.checkVerifyCode(
            fragment.requireView().findViewById<EditText>(R.id.viewEditPhone).text.toString(),
            fragment.requireView().findViewById<EditText>(R.id.viewEditVerifyCode).text.toString()
        )
    }

}
