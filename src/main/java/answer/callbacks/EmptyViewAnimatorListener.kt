/*
 * Hides the empty-state view when an animation ends or is cancelled; start and repeat do nothing.
 */
package answer.callbacks

import android.animation.Animator
import android.view.View
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.module_public.widget.ListStateView

class EmptyViewAnimatorListener(private val answerAct: AnswerAct) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        answerAct.findViewById<ListStateView>(R.id.viewContentEmptyView).visibility = View.GONE
    }

    /**
     * Cancellation hides the view too, so it never stays visible after an interrupted animation.
     */
    override fun onAnimationCancel(animation: Animator?) {
        answerAct.findViewById<ListStateView>(R.id.viewContentEmptyView).visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
