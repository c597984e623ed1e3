/*
 * Hands each click, whatever view is clicked, to ForgetFrag2.callForgetPassword for the fragment
 * given at construction.
 */
package account.forget

import android.view.View
import com.zallerel.hdf.user.ui.forget.ForgetFrag2

class BackClickListener(private val fragment: ForgetFrag2) : View.OnClickListener{

    override fun onClick(v: View) {
        ForgetFrag2.callForgetPassword(fragment)
    }
}
