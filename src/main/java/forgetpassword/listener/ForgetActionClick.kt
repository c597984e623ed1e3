/*
 * Click listener that forwards every click to the activity's submit and ignores which view was
 * clicked.
 */
package forgetpassword.listener

import android.view.View
import com.zallerel.hdf.user.ui_new.forget.ForgetPasswordAct

class ForgetActionClick(private val activity: ForgetPasswordAct): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submit()
    }
}
