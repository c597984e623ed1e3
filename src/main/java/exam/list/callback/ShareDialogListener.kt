/*
 * Maps the three options of a share dialog to share targets for one exam result. Each option
 * closes the dialog, then has the fragment share the result's name with the same invitation text
 * and page link.
 */
package exam.list.callback

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.zallerel.module_public.widget.ShareDialog

class ShareDialogListener(private val fragment: ExamListFragment, private val result: QuestionMenuResult) : ShareDialog.ShareCallback {
    /**
     * Options map as follows: the first shares to WeChat, the second to QQ, and the third to
     * WeChat Moments.
     */
    override fun onThirdOption(dialog: ShareDialog) {
        dialog.dismiss()
        fragment.showWeChatMoments(result.name,"邀请您一起来答题，携手明光，医考难不住！","https://www.exam-share.example/static/html/ShareExam.html")
    }

    override fun onSecondOption(dialog: ShareDialog) {
        dialog.dismiss()
        fragment.showQQ(result.name,"邀请您一起来答题，携手明光，医考难不住！","https://www.exam-share.example/static/html/ShareExam.html")
    }

    override fun onFirstOption(dialog: ShareDialog) {
        dialog.dismiss()
        fragment.showWeChat(result.name,"邀请您一起来答题，携手明光，医考难不住！","https://www.exam-share.example/static/html/ShareExam.html")
    }
}
