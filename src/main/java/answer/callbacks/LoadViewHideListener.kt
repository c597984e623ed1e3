/*
 * Hides the fragment's loading overlay when its animation stops, whether the animation ends or is
 * cancelled. Start and repeat events do nothing.
 */
package answer.callbacks

import android.animation.Animator
import android.view.View.GONE
import android.widget.LinearLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment

/**
 * Desc: 加载动画隐藏监听
 */
class LoadViewHideListener(private val fragment: AnswerFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The fragment's view must still exist when the animation stops; a null view makes !!
        // throw.
        fragment.view!!.findViewById<LinearLayout>(R.id.viewLoadView).visibility = GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.view!!.findViewById<LinearLayout>(R.id.viewLoadView).visibility = GONE
    }

    override fun onAnimationStart(animation: Animator) {

    }
}
