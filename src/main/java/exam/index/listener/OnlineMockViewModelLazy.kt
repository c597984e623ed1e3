/*
 * A Function0 suited to lazy initialization; invoking it obtains an ExamOnlineMockViewModel
 * through the activity's setViewModel.
 */
package exam.index.listener

import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

class OnlineMockViewModelLazy(private val activity: ExamIndexAct) : Function0<ExamOnlineMockViewModel> {
    override fun invoke(): ExamOnlineMockViewModel {
        return activity.setViewModel(ExamOnlineMockViewModel::class.java)
    }
}
