/*
 * Animator listener that hides the fragment's state view when its animation ends or is cancelled.
 * Start and repeat do nothing.
 */
package exam.answer

import android.animation.Animator
import android.view.View
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.answer.BasicAnswerFragment
import com.zallerel.module_public.widget.ListStateView

/**
 * 动画结束或取消时隐藏状态视图
 */
class StateHideAnimatorListener(private val fragment: BasicAnswerFragment) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        // Needs the fragment's view to exist, because the non-null assertion throws otherwise.
        fragment.view!!.findViewById<ListStateView>(R.id.viewLayoutState).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator?) {
        // Cancel also hides the view, so an interrupted animation leaves it hidden.
        fragment.view!!.findViewById<ListStateView>(R.id.viewLayoutState).visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator?) {
        // NO OP
    }

    override fun onAnimationStart(animation: Animator?) {
        // NO OP
    }

}
