/*
 * Click handler for one navigator tab; it moves the child question pager to that tab's position.
 */
package answer.callbacks

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zallerel.hdf.exam.R

/**
 * Desc: 跳转到对应题目当中
 */
class QuestionJumpClickListener constructor(
    private val navigatorAdapter: QuestionNavigatorAdapter,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The pager changes only if index is a position in the current question's questionList.
        // With a null list or an index past its end, nothing moves.
        if (navigatorAdapter.fragment.question?.questionList != null) {
            navigatorAdapter.fragment.question?.questionList?.forEachIndexed { i, q ->
                if (index == i) {
                    navigatorAdapter.fragment.view!!.findViewById<ViewPager2>(R.id.viewPagerChildQuestion).currentItem = i
                } else {
                    q.questionList?.size
                }
            }
        }
    }
}
