/*
 * Keeps the fragment's current user and avatar view in step with each new avatar path. The path is
 * stored on currentUser, if one exists, and then loaded into the avatar view with the logo as
 * placeholder and error image.
 */
package app.me.profile

import androidx.lifecycle.Observer
import cn.torlaro.common_imgload.extend.loadAsImg
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.main.MainFragNew
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 头像URL观察者
 */
class AvatarUrlObserver<T>(private val fragment: MainFragNew) : Observer<String> {
    override fun onChanged(t: String?) {
        fragment.currentUser?.avatar = t
        fragment.requireView().findViewById<CircleImageView>(R.id.viewImgAvatar).loadAsImg(
            "https://static.eduapp.example${t ?: ""}",
            R.drawable.module_imgload_logo, R.drawable.module_imgload_logo
        )
    }
}
