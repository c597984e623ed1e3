/*
 * Posted task that moves the child question pager one page past the fragment's recorded
 * switchIndex, then marks the switch as done.
 */
package answer.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment

/**
 * Desc: 自动下一题
 */
class NextQuestionRunnable2 constructor(private val fragment: AnswerFragment) : Runnable {

    override fun run() {
        // Acts only if no switch has happened yet and an index is recorded. For example,
        // switchIndex 2 moves the pager to page 3, then the index is reset to -1 so a repeated run
        // does nothing.
        if (!fragment.isSwitch && fragment.switchIndex >= 0) {
            fragment.view!!.findViewById<ViewPager2>(R.id.viewPagerChildQuestion).currentItem = fragment.switchIndex + 1
            fragment.switchIndex = -1
            fragment.isSwitch = true
        }
    }
}
