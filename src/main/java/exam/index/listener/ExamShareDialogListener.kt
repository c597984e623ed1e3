/*
 * Share-dialog callback that dismisses the dialog and passes the same title, built around the
 * online mock's exam name, the same description text and the same link to one share method: the
 * first option to WeChat, the second to QQ, the third to WeChat Moments.
 */
package exam.index.listener

import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import com.zallerel.module_public.widget.ShareDialog

class ExamShareDialogListener(private val activity: ExamIndexAct) : ShareDialog.ShareCallback {
    override fun onThirdOption(dialog: ShareDialog) {
        dialog.dismiss()
        // Each option repeats this link; keep all three in step.
        val url = "https://www.exam-share.example/static/html/ShareExam.html"
        activity.showWeChatMoments(
            "我正在解锁【" + activity.onlineMock?.mockExamName + "】在线考试",
            "邀请您一起来答题，携手杏林课堂，医考难不住！",
            url
        )
    }

    override fun onSecondOption(dialog: ShareDialog) {
        dialog.dismiss()
        val url = "https://www.exam-share.example/static/html/ShareExam.html"
        activity.showQQ(
            "我正在解锁【" + activity.onlineMock?.mockExamName + "】在线考试",
            "邀请您一起来答题，携手杏林课堂，医考难不住！",
            url
        )
    }

    override fun onFirstOption(dialog: ShareDialog) {
        dialog.dismiss()
        val url = "https://www.exam-share.example/static/html/ShareExam.html"
        activity.showWeChat(
            "我正在解锁【" + activity.onlineMock?.mockExamName + "】在线考试",
            "邀请您一起来答题，携手杏林课堂，医考难不住！",
            url
        )
    }
}
