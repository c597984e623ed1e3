/*
 * Opens the address dialog with tag "address" on click, but only while addressEnabled is true and
 * addressDialog is not null.
 */
package userinfo.callbacks

import android.view.View
import com.zallerel.hdf.user.ui.user_info.UserInfoAct

class AddressDialogClickListener(private val activity: UserInfoAct) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.addressEnabled) {
            activity.addressDialog?.show(activity.supportFragmentManager, "address")
        }
    }
}
