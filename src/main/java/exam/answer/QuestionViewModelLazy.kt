/*
 * Supplier that gets the question view model through the activity's setViewModel each time it is
 * invoked.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.AnswerAct
import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel

class QuestionViewModelLazy(private val activity: AnswerAct) : () -> ExamQuestionViewModel {

    override fun invoke(): ExamQuestionViewModel {
        return activity.setViewModel(ExamQuestionViewModel::class.java)
    }
}
