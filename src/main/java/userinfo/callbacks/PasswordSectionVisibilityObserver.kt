/*
 * Hides the set-password title and card on the user info screen each time its LiveData emits.
 */
package userinfo.callbacks

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.user_info.UserInfoAct

class PasswordSectionVisibilityObserver(private val activity: UserInfoAct) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // The value is ignored, so true, false and null all hide both views; nothing here makes
        // them visible again.
        activity.findViewById<TextView>(R.id.viewTitleSetPassword).visibility = View.GONE
        activity.findViewById<CardView>(R.id.viewLayoutSetPassword).visibility = View.GONE
    }

}
