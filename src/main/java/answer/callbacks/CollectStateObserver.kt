/*
 * Marks the collect button from each emitted record: it is checked and tagged true only when the
 * record's id matches the current question.
 */
package answer.callbacks

import android.widget.RadioButton
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class CollectStateObserver(private val answerAct: AnswerAct) : Observer<QuestionCollect> {

    override fun onChanged(t: QuestionCollect?) {
        // A null record gives false. CollectClickListener reads this tag.
        answerAct.findViewById<RadioButton>(R.id.viewImgCollect).tag =
            (t?.questionId == answerAct.currentQuestion?.questionId)
        answerAct.findViewById<RadioButton>(R.id.viewImgCollect).isChecked =
            t?.questionId == answerAct.currentQuestion?.questionId
    }
}
