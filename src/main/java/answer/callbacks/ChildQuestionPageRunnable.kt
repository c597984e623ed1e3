/*
 * Reports the child-question pager's current page, together with the fragment's current answer, to
 * the fragment's notifyScrollChange.
 */
package answer.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment

class ChildQuestionPageRunnable(
    private val fragment: AnswerFragment,
): Runnable {
    override fun run() {
        if (fragment.requireView().findViewById<ViewPager2>(R.id.viewPagerChildQuestion) != null){
            // When the pager exists the answer must be non-null, or a NullPointerException is
            // thrown; requireView also throws if the fragment has no view.
            fragment.notifyScrollChange(fragment.questionAnswer
                ?: throw NullPointerException(),
                fragment.requireView().findViewById<ViewPager2>(R.id.viewPagerChildQuestion).currentItem)
        }
    }
}
