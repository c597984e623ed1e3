/*
 * Function object that fetches the answer-sheet view model through the fragment's getViewModel
 * each time it is invoked.
 */
package collect.listeners

import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

class CollectAnswerSheetViewModelLazy(
    private val fragment: CollectFrag
) : () -> ExamAnswerSheetViewModel {
    override fun invoke(): ExamAnswerSheetViewModel = fragment.getViewModel(ExamAnswerSheetViewModel::class.java)
}
