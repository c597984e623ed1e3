/*
 * Asks the view model to flip the current question's collected state, reading the present state
 * from the collect button's tag.
 */
package answer.callbacks

import android.view.View
import android.widget.RadioButton
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class CollectClickListener(private val answerAct: AnswerAct) : View.OnClickListener {

    override fun onClick(v: View) {
        val question = answerAct.currentQuestion ?: return
        answerAct.viewModel.collectQuestion(
            question.questionId,
            !(answerAct.findViewById<RadioButton>(R.id.viewImgCollect).tag as Boolean)
        )
    }
}
