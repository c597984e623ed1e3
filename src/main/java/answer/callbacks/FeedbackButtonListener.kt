/*
 * Opens a feedback dialog for the question at the activity's current number and sets a callback
 * that sends the entered text to the view model.
 */
package answer.callbacks

import android.view.View
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.view.FeedbackDialog

class FeedbackButtonListener(val answerAct: AnswerAct) : View.OnClickListener {

    override fun onClick(v: View) {
        // A null item gives the id 0L instead of failing.
        val questionId = (answerAct.questionNumAdapter.getItem(answerAct.currentNum) as QuestionAnswer?)?.questionId
            ?: 0L
        val fragmentManager = answerAct.supportFragmentManager
        // The dialog is kept on the activity so it stays reachable after this click.
        answerAct.feedbackDialog = FeedbackDialog.newInstance(fragmentManager, questionId)
        answerAct.feedbackDialog?.setContentCallback(FeedbackContentCallback(this))

    }
}
