/*
 * Updates the activity's current-question info only when the reported position is the pager's
 * current page, so reports from off-screen pages are ignored.
 */
package exam.answer

import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 题目内容更新
 */
class PageQuestionAction(private val owner: AnswerAct) : (Int, Question) -> Unit {

    override fun invoke(position: Int, question: Question) {
        if (position == owner.findViewById<ViewPager>(R.id.viewPagerQuestionContent).currentItem) {
            owner.setCurrentInfo(position, question)
        }
    }

}
