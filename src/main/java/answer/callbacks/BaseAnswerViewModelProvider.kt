/*
 * Supplies an ExamAnswerViewModel for any BaseAnswerFragment by delegating each invoke to the
 * fragment's setViewModel with that class.
 */
package answer.callbacks

import com.zallerel.hdf.exam.ui_new.answer.BaseAnswerFragment
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

class BaseAnswerViewModelProvider(
    private val fragment: BaseAnswerFragment
): Function0<ExamAnswerViewModel> {
    override fun invoke(): ExamAnswerViewModel {
        return fragment.setViewModel(ExamAnswerViewModel::class.java)
    }
}
