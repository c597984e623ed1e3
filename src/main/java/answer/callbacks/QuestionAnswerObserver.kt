/*
 * Passes each emitted answer to answerChange, together with the position fixed when this observer
 * was built.
 */
package answer.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class QuestionAnswerObserver(private val answerAct: AnswerAct, private val position: Int) : Observer<QuestionAnswer> {

    override fun onChanged(t: QuestionAnswer) {
        answerAct.answerChange(position, t)
    }
}
