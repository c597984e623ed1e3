/*
 * Supplies the result activity's ExamResultViewModelV2 by calling setViewModel with that class and
 * casting the result; any other returned type makes the cast throw ClassCastException.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

class ExamResultViewModelProvider(private val activity: OnlineMockResultAct) : () -> ExamResultViewModelV2 {
    override fun invoke(): ExamResultViewModelV2 =
        (activity.setViewModel(ExamResultViewModelV2::class.java) as ExamResultViewModelV2)
}
