/*
 * Function object that obtains the error view model through the fragment's getViewModel whenever
 * it is invoked.
 */
package error.listeners

import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel

class ErrorViewModelLazy(
    private val fragment: ErrorFrag
) : () -> ExamErrorViewModel {
    override fun invoke(): ExamErrorViewModel = fragment.getViewModel(ExamErrorViewModel::class.java)
}
