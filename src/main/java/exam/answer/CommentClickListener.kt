/*
 * Opens the comment screen for the question on the pager's current page. It passes that question
 * list entry, converted to a Long and then a string, plus an empty second argument.
 */
package exam.answer

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.answer.AnswerAct
import com.zallerel.hdf.exam.ui.comment.CommentActivity

/**
 * 评论按钮点击：打开当前题目的评论
 */
class CommentClickListener(private val activity: AnswerAct) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        if (activity.questionList.isNotEmpty()) {
            // Guards the index: if the current page is past the list end, for example item 5 with
            // 5 entries, nothing happens.
            if (activity.questionList.size > activity.findViewById<ViewPager>(R.id.viewPagerQuestionContent).currentItem) {
                CommentActivity.start(
                    activity,
                    activity.questionList[activity.findViewById<ViewPager>(R.id.viewPagerQuestionContent).currentItem].toLong()
                        .toString(),
                    ""
                )
            }
        }
    }

}
