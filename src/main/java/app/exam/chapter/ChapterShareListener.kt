/*
 * Share-dialog callback for one chapter menu. Each of its three options closes the dialog and then
 * shares the menu name with the same invitation text and link.
 */
package app.exam.chapter

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.module_public.widget.ShareDialog

class ChapterShareListener(
    val fragment: ExamChapterListFrag,
    val menuResult: QuestionMenuResult
) : ShareDialog.ShareCallback {

    /**
     * The third option shares through showWeChatMoments.
     */
    override fun onThirdOption(share: ShareDialog) {
        share.dismiss()
        fragment.showWeChatMoments(
            menuResult.name,
            "邀请您一起来答题，携手医路通，医考难不住！",
            "https://share.example/static/html/ShareExam.html"
        )
    }

    /**
     * The second option shares through showQQ.
     */
    override fun onSecondOption(share: ShareDialog) {
        share.dismiss()
        fragment.showQQ(
            menuResult.name,
            "邀请您一起来答题，携手医路通，医考难不住！",
            "https://share.example/static/html/ShareExam.html"
        )
    }

    /**
     * The first option shares through showWeChat.
     */
    override fun onFirstOption(share: ShareDialog) {
        share.dismiss()
        fragment.showWeChat(
            menuResult.name,
            "邀请您一起来答题，携手医路通，医考难不住！",
            "https://share.example/static/html/ShareExam.html"
        )
    }
}
