/*
 * Fills the user info screen from each emitted User and keeps that user on the activity.
 */
package userinfo.callbacks

import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.user_info.UserInfoAct
import com.zallerel.module_public.entity.User

class UserInfoObserver(private val activity: UserInfoAct) : Observer<User> {
    override fun onChanged(user: User) {
        activity.user = user
        // A null or empty areaName shows a prompt to set the address instead of the three names.
        if (user.areaName.isNullOrEmpty()) {
            activity.findViewById<TextView>(R.id.viewTvAddress).text = "请设置省市区"
        } else {
            activity.findViewById<TextView>(R.id.viewTvAddress).text =
                "${user.provinceName} ${user.cityName} ${user.areaName}"
        }
        // A gender of 0 means male for both the radio group and the text; any other value shows
        // female.
        activity.findViewById<RadioGroup>(R.id.viewRadioSex)
            .check(if (user.gender == 0) R.id.viewRadioMale else R.id.viewRadioFemale)
        activity.findViewById<TextView>(R.id.viewTvSex)
            .text = if (user.gender == 0) "男" else "女"
        activity.findViewById<EditText>(R.id.viewEditName).setText(user.nickname)
        activity.findViewById<EditText>(R.id.viewEditRemark).setText(user.remark)
        // Mask the middle digits of the phone number
        activity.findViewById<TextView>(R.id.viewTvPhone).text =
            (user.mobile as? CharSequence)?.toString().orEmpty().let {
                if (it.length >= 7) it.replaceRange(3, 7, "****").toString() else it
            }
    }
}
