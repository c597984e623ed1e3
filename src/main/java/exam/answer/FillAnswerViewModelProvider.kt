/*
 * Zero-argument factory, usable with lazy, that asks FillAnswerFragment.createViewModelFor for an
 * ExamQuestionDetailViewModel. The cast throws if another type comes back.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.FillAnswerFragment
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel

class FillAnswerViewModelProvider(val fragment: FillAnswerFragment) : Function0<ExamQuestionDetailViewModel> {
    override fun invoke(): ExamQuestionDetailViewModel {
        return FillAnswerFragment.createViewModelFor(fragment, ExamQuestionDetailViewModel::class.java) as ExamQuestionDetailViewModel
    }
}
