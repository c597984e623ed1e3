/*
 * On click it runs ForgetFrag1.checkInput. Only when that passes does it send the phone and
 * verification-code field texts to the view model's checkVerifyCode.
 */
package account.forget

import android.view.View
import android.widget.EditText
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.forget.ForgetFrag1

class ResetSubmitClickListener(private val fragment: ForgetFrag1) : View.OnClickListener {

    override fun onClick(v: View) {

        if (ForgetFrag1.checkInput(fragment)) {

            // fragment.view!! throws if the fragment has no view when the click arrives.
            ForgetFrag1.getViewModel(fragment).checkVerifyCode(fragment.view!!.findViewById<EditText>(R.id.viewEditPhone).text.toString(), fragment.view!!.findViewById<EditText>(R.id.viewEditVerifyCode).text.toString())
        }
    }
}
