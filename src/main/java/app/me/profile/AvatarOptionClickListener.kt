/*
 * Shows a two-option dialog when the avatar is tapped. The choice goes to
 * LegacyAvatarOptionCallback, which receives this listener and through it meFrag.
 */
package app.me.profile

import android.view.View
import com.zallerel.hdf.me.ui.main.MainFrag
import com.zallerel.hdf.me.view.OptionDialogFragment

class AvatarOptionClickListener ( val  meFrag: MainFrag):View.OnClickListener {

    override fun onClick(v: View?) {
        OptionDialogFragment().apply {
            setItems(listOf("查看大图", "更换头像"))
            setCallback(LegacyAvatarOptionCallback(this@AvatarOptionClickListener))
            show(meFrag.childFragmentManager, "dialog")
        }
    }

   
}
