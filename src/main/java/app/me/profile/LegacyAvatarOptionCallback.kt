/*
 * Handles the avatar option chosen for the fragment held by the given listener. Index 0 opens the
 * current avatar full size with a shared-element transition; any other index starts the
 * permission-checked image picker.
 */
package app.me.profile

import androidx.core.app.ActivityOptionsCompat
import cn.torlaro.common_imgload.PhotoViewActivity
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.me.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * MainFrag 头像选项回调：0 查看大图，其余更换头像
 */
class LegacyAvatarOptionCallback(private val clickListener: AvatarOptionClickListener) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val fragment = clickListener.meFrag
        when (index) {
            0 -> {
                // The user is read at the moment the option is chosen. If there is no user or no
                // avatar path, a toast asks for an upload and nothing opens.
                val user = fragment.user
                if (user == null || user.avatar.isNullOrEmpty()) {
                    fragment.context?.toast("请上传头像")
                    return
                }
                val intent = PhotoViewActivity.handleIntent(
                    fragment.context!!,
                    "https://static.eduapp.example${user.avatar ?: ""}"
                )
                fragment.startActivity(
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        fragment.activity!!,
                        fragment.requireView().findViewById<CircleImageView>(R.id.viewImgAvatar),
                        "imageView"
                    ).toBundle()
                )
            }
            else -> selectImageWithPermissionCheck(fragment)
        }
    }
}
