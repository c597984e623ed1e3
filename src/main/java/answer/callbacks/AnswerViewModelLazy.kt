/*
 * Creates the answer page's ExamAnswerViewModel on demand through the activity's setViewModel.
 * Because it is a function type, it can serve as a lazy initializer.
 */
package answer.callbacks

import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

/**
 * Desc: 答题页ViewModel的创建
 */
class AnswerViewModelLazy(private val activity: AnswerAct) : () -> ExamAnswerViewModel {
    override fun invoke(): ExamAnswerViewModel {
        return activity.setViewModel(ExamAnswerViewModel::class.java)
    }
}
