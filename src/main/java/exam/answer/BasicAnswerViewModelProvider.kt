/*
 * Zero-argument factory, usable with lazy, that returns the fragment's setViewModel result for the
 * ExamQuestionDetailViewModel class.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.BasicAnswerFragment
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel

class BasicAnswerViewModelProvider(val fragment: BasicAnswerFragment) : Function0<ExamQuestionDetailViewModel> {
    override fun invoke(): ExamQuestionDetailViewModel {
        return fragment.setViewModel(ExamQuestionDetailViewModel::class.java)
    }
}
