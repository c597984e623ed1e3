/*
 * Toggles the favourite state of the question on the current page. It gets that page's fragment
 * from the adapter, then collects or uncollects the fragment's question through the view model.
 */
package exam.answer

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.answer.AnswerAct
import com.zallerel.hdf.exam.ui.answer.BasicAnswerFragment

/**
 * 收藏按钮点击
 */
class FavoriteClickListener(private val activity: AnswerAct) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        if (activity.questionList.isEmpty()) return
        val adapter = activity.adapter
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerQuestionContent)
        val fragment = adapter?.instantiateItem(pager, pager.currentItem) as BasicAnswerFragment
        val question = fragment.question
        if (question != null) {
            // A favoritesId of 0 means the question is not collected. When categoryId is 0 or
            // negative, the category falls back to the question's pointId.
            if (question.favoritesId == 0L) {
                activity.viewModel.collectQuestion(
                    question,
                    if (activity.categoryId <= 0) question.pointId else activity.categoryId
                )
            } else {
                activity.viewModel.unCollectQuestion(question)
            }
        }
    }

}
