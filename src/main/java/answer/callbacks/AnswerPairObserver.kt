/*
 * Forwards each emitted QuestionAnswer and Int pair, unchanged, to the activity's
 * changeCurrentPageNum.
 */
package answer.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class AnswerPairObserver(private val answerAct: AnswerAct) : Observer<Pair<QuestionAnswer, Int>> {

    override fun onChanged(t: Pair<QuestionAnswer, Int>) {
        answerAct.changeCurrentPageNum(t)
    }
}
