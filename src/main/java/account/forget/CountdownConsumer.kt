/*
 * RxJava consumer that formats each countdown value into the countdown string resource and passes
 * it to ForgetFrag1.setVerifyButtonText with the flag false.
 */
package account.forget

import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.forget.ForgetFrag1
import io.reactivex.functions.Consumer

class CountdownConsumer(private val fragment: ForgetFrag1) : Consumer<Long>{

    override fun accept(aLong: Long?) {

        ForgetFrag1.setVerifyButtonText(fragment,String.format(fragment.getString(R.string.countdown),aLong),false)
    }
}
