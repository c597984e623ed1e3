/*
 * Function object that obtains the answer-sheet view model for the error fragment through its
 * getViewModel on each call.
 */
package error.listeners

import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

class ErrorAnswerSheetViewModelLazy(
    private val fragment: ErrorFrag
) : () -> ExamAnswerSheetViewModel {
    override fun invoke(): ExamAnswerSheetViewModel = fragment.getViewModel(ExamAnswerSheetViewModel::class.java)
}
