/*
 * Switches the profile header between a login prompt and the signed-in user's details each time
 * the observed user changes. A null user hides the info layout and shows the login layout. A user
 * does the reverse, loads the avatar, stores the user on the fragment, and fills in the nickname
 * and masked phone. Every view lookup requires the fragment's view to exist.
 */
package app.me.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.torlaro.common_imgload.extend.loadAsImg
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.main.MainFrag
import com.zallerel.module_public.entity.User
import de.hdodenhof.circleimageview.CircleImageView

@Suppress("LocalVariableName")
class UserInfoObserver2 (private val fragment: MainFrag):Observer<User?> {
    override fun onChanged(user: User?) {

        if (null == user) {
            val viewLayoutUserInfo = fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutUserInfo)
            viewLayoutUserInfo.visibility = View.GONE

            val viewLoginLayout = fragment.view!!.findViewById<LinearLayout>(R.id.viewLoginLayout)
            viewLoginLayout.visibility = View.VISIBLE
        } else {
            val viewLayoutUserInfo = fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutUserInfo)
            viewLayoutUserInfo.visibility = View.VISIBLE

            val viewLoginLayout = fragment.view!!.findViewById<LinearLayout>(R.id.viewLoginLayout)
            viewLoginLayout.visibility = View.GONE

            val avatar = user.avatar

            // With no avatar, the image view keeps whatever it showed before.
            if (null != avatar) {
                val viewImgAvatar = fragment.view!!.findViewById<CircleImageView>(R.id.viewImgAvatar)
                viewImgAvatar.loadAsImg(
                    "https://static.example${user.avatar ?: ""}",
                    R.drawable.module_imgload_logo,
                    R.drawable.module_imgload_logo
                )
            }

            // Stored so that AvatarUrlObserver2 can later set the avatar on this same user object.
            fragment.user = user

            val viewTvUserName = fragment.view!!.findViewById<TextView>(R.id.viewTvUserName)
            viewTvUserName.text = user.nickname

            val viewTvUserPhone = fragment.view!!.findViewById<TextView>(R.id.viewTvUserPhone)
            // Hide the middle digits of the phone number
            viewTvUserPhone.text = user.mobile.orEmpty().let {
                // Replaces indices 3 to 6, so "13812345678" shows as "138****5678". A null mobile
                // becomes empty, and any value under seven characters is shown unchanged.
                if (it.length >= 7) it.replaceRange(3, 7, "****") else it
            }
        }
    }
}
