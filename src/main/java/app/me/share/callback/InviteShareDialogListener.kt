/*
 * Share dialog callback for inviting friends: each of the three options first dismisses the
 * dialog, then hands one fixed title, description and invitation link to a different share method
 * on the activity. The link carries the current user's id and nickname as query parameters, read
 * when the option is tapped.
 */
package app.me.share.callback

import com.zallerel.hdf.me.ui.share.ShareAct
import com.zallerel.module_public.widget.ShareDialog

/**
 * ShareAct - 邀请好友弹窗
 */
class InviteShareDialogListener(private val activity: ShareAct) : ShareDialog.ShareCallback {

    override fun onFirstOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.shareToWechat(
            "邀请你一起使用示例学堂！",
            "携手示例学堂，医考难不住",
            "https://www.app-portal.example//static/html/InvitationRegistration.html?userId=${activity.user?.id}&userName=${activity.user?.nickname}"
        )
    }

    /**
     * Handles the third option; the order of these overrides has no effect, only which callback
     * the dialog invokes.
     */
    override fun onThirdOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.shareToWechatMoments(
            "邀请你一起使用示例学堂！",
            "携手示例学堂，医考难不住",
            "https://www.app-portal.example//static/html/InvitationRegistration.html?userId=${activity.user?.id}&userName=${activity.user?.nickname}"
        )
    }

    override fun onSecondOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.shareToQq(
            "邀请你一起使用示例学堂！",
            "携手示例学堂，医考难不住",
            "https://www.app-portal.example//static/html/InvitationRegistration.html?userId=${activity.user?.id}&userName=${activity.user?.nickname}"
        )
    }
}
