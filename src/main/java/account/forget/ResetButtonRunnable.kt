/*
 * RxJava Action that puts the getVerifyCode text back on ForgetFrag1's verify button with the flag
 * true, the opposite of the countdown consumer's false.
 */
package account.forget

import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.forget.ForgetFrag1
import io.reactivex.functions.Action

class ResetButtonRunnable(private val fragment: ForgetFrag1): Action{

    override fun run() {

        ForgetFrag1.setVerifyButtonText(fragment, fragment.getString(R.string.getVerifyCode),true)
    }
}
