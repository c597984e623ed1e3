/*
 * Handles the three share dialog choices: the first shares to WeChat, the second to QQ and the
 * third to WeChat Moments. Each choice dismisses the dialog first, then shares the same invitation
 * text and page link.
 */
package app.exam.paperdetail.callbacks

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct
import com.zallerel.module_public.widget.ShareDialog

class ShareDialogCallback(private val activity: ExamPaperDetailAct) : ShareDialog.ShareCallback {

    override fun onThirdOption(dialog: ShareDialog) {
        dialog.dismiss()
        // The title wraps the paper name in 【】 brackets; all three options build identical text.
        activity.shareToWeChatMoments("我正在解锁【" + activity.paperDetail?.boutiqueExamName + "】试卷",
                "邀请您一起来答题，携手示例学堂，医考难不住！",
                "https://www.edu-share.example/static/html/ShareExam.html")
    }

    override fun onSecondOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.shareToQq("我正在解锁【" + activity.paperDetail?.boutiqueExamName + "】试卷",
                "邀请您一起来答题，携手示例学堂，医考难不住！",
                "https://www.edu-share.example/static/html/ShareExam.html")
    }

    override fun onFirstOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.shareToWeChat("我正在解锁【" + activity.paperDetail?.boutiqueExamName + "】试卷",
                "邀请您一起来答题，携手示例学堂，医考难不住！",
                "https://www.edu-share.example/static/html/ShareExam.html")
    }
}
