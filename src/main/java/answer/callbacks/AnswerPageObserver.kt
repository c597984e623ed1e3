/*
 * Forwards each changed answer of one child question to the parent AnswerFragment, tagged with the
 * page position fixed at construction; a null emission throws.
 */
package answer.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment

class AnswerPageObserver(
    private val owner: AnswerFragment,
    private val position: Int,
): Observer<QuestionAnswer> {
    override fun onChanged(t: QuestionAnswer?) {
        owner.setChildAnswerChange(position, t!!)
    }
}
