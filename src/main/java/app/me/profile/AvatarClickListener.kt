/*
 * Shows a two-option dialog when the avatar is clicked. Choosing "view large image" (index 0)
 * opens the stored avatar full size in PhotoViewActivity with a shared-element transition. Any
 * other choice goes through the storage permission check before a new image is picked. The avatar
 * path is read from the fragment's currentUser when an option is chosen, not when the avatar is
 * clicked.
 */
package app.me.profile

import android.view.View
import cn.torlaro.common_imgload.PhotoViewActivity
import cn.torlaro.module_arch.extend.toast
import androidx.core.app.ActivityOptionsCompat
import de.hdodenhof.circleimageview.CircleImageView
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.main.MainFragNew
import com.zallerel.hdf.me.view.OptionDialogFragment

/**
 * 头像点击监听
 */
class AvatarClickListener(private val fragment: MainFragNew) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = OptionDialogFragment()
        dialog.setOptions(listOf("查看大图", "更换头像"))
        dialog.setOnOptionSelected { index ->
            when (index) {
                0 -> {
                    val user = fragment.currentUser
                    // If there is no user or the avatar path is empty, a toast asks for an upload
                    // and the flow stops here, so the viewer never opens with a bare host prefix.
                    if (user == null || user.avatar.isNullOrEmpty()) {
                        fragment.context?.toast("请上传头像")
                        return@setOnOptionSelected
                    }
                    val intent = PhotoViewActivity.handleIntent(
                        fragment.context!!,
                        "https://static.eduapp.example${user.avatar ?: ""}"
                    )
                    // The avatar view and the name "imageView" are passed as the shared element
                    // and its transition name for the animation.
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
        dialog.show(fragment.childFragmentManager, "dialog")
    }
}
