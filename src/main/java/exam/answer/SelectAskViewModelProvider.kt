/*
 * Zero-argument factory, usable with lazy, that asks SelectAskFrag.createViewModelFor for an
 * ExamQuestionDetailViewModel. The cast throws on another type.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.SelectAskFrag
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel

class SelectAskViewModelProvider(val frag: SelectAskFrag) : Function0<ExamQuestionDetailViewModel> {
    override fun invoke(): ExamQuestionDetailViewModel {
        return SelectAskFrag.createViewModelFor(frag, ExamQuestionDetailViewModel::class.java) as ExamQuestionDetailViewModel
    }
}
