/*
 * Supplies an ExamOnlineMockViewModel from the activity's setViewModel, cast to that type; any
 * other returned type throws ClassCastException.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

class OnlineMockViewModelProvider(private val activity: OnlineMockResultAct) : () -> ExamOnlineMockViewModel {
    override fun invoke(): ExamOnlineMockViewModel = (activity.setViewModel(ExamOnlineMockViewModel::class.java) as ExamOnlineMockViewModel)
}
