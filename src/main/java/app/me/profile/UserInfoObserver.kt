/*
 * Redraws the profile header from the observed user. A null user shows the login layout. A user
 * shows the info layout, loads the avatar, stores the user on the fragment, and fills in the name
 * and masked phone.
 */
package app.me.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.torlaro.common_imgload.extend.loadAsImg
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.main.MainFragNew
import com.zallerel.module_public.entity.User
import de.hdodenhof.circleimageview.CircleImageView

class UserInfoObserver<T>(private val fragment: MainFragNew) : Observer<User> {
    override fun onChanged(t: User?) {
        // A null user hides the info block and returns before anything else, so currentUser keeps
        // its earlier value.
        if (t == null) {
            fragment.requireView().findViewById<LinearLayout>(R.id.viewLayoutUserInfo).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.viewLoginLayout).visibility = View.VISIBLE
            return
        }
        fragment.requireView().findViewById<LinearLayout>(R.id.viewLayoutUserInfo).visibility = View.VISIBLE
        fragment.requireView().findViewById<LinearLayout>(R.id.viewLoginLayout).visibility = View.GONE
        // The avatar is loaded only when a path exists, so a user without one keeps whatever image
        // the view already shows.
        t.avatar?.let { avatar ->
            fragment.requireView().findViewById<CircleImageView>(R.id.viewImgAvatar).loadAsImg(
                "https://static.eduapp.example${t.avatar ?: ""}",
                R.drawable.module_imgload_logo, R.drawable.module_imgload_logo
            )
        }
        // The avatar click handler and the avatar URL observer both read this stored user later.
        fragment.currentUser = t
        fragment.requireView().findViewById<TextView>(R.id.viewTvUserName).text = t.nickname
        // Masks characters 3 to 6, e.g. "13812345678" becomes "138****5678"; a mobile shorter than
        // 7 characters is shown as it is.
        fragment.requireView().findViewById<TextView>(R.id.viewTvUserPhone).text = t.mobile.orEmpty().let {
            if (it.length >= 7) it.replaceRange(3, 7, "****") else it
        }
    }
}
