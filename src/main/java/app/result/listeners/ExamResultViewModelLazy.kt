/*
 * Supplies ExamResultViewModel by calling the result activity's setViewModel when invoked, for use
 * as a lazy initializer.
 */
package app.result.listeners

import com.zallerel.hdf.exam.ui.result.ExamResultAct
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModel

class ExamResultViewModelLazy(
    private val activity: ExamResultAct
) : Function0<ExamResultViewModel>{
    override fun invoke(): ExamResultViewModel {
        return activity.setViewModel(ExamResultViewModel::class.java)
    }
}
