/*
 * Applies a single question update only to the current page's fragment. It updates that fragment,
 * caches the question on the activity and refreshes the current info.
 */
package exam.answer

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui.answer.AnswerAct
import com.zallerel.hdf.exam.ui.answer.BasicAnswerFragment

/**
 * @Des 单个问题观察者
 */
class QuestionObserver(private val activity: AnswerAct) :
    Observer<Question> {

    override fun onChanged(it: Question) {
        val adapter = activity.adapter
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerQuestionContent)
        val fragment = adapter?.instantiateItem(
            pager,
            pager.currentItem
        ) as BasicAnswerFragment
        // Skips updates whose question is not the one on the visible page.
        if (fragment.question == it) {
            fragment.updateQuestion(it)
            activity.currentPagerQuestionData = it
            activity.setCurrentInfo(pager.currentItem, it)
        }
    }

}
