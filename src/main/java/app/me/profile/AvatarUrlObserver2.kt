/*
 * Applies a new avatar path to the fragment's current user and reloads the avatar image from the
 * static host.
 */
package app.me.profile

import androidx.lifecycle.Observer
import cn.torlaro.common_imgload.extend.loadAsImg
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.main.MainFrag
import de.hdodenhof.circleimageview.CircleImageView

class AvatarUrlObserver2 (private val fragment: MainFrag):Observer<String?> {
    override fun onChanged(t: String?) {
        // Does nothing when the fragment has no user, but the image below still reloads.
        fragment.user?.avatar = t

        val viewImgAvatar = fragment.view!!.findViewById<CircleImageView>(R.id.viewImgAvatar)
        viewImgAvatar.loadAsImg(
            "https://static.example${t ?: ""}",
            R.drawable.module_imgload_logo,
            R.drawable.module_imgload_logo
        )
    }
}
