/*
 * A Function0 suited to lazy initialization; invoking it obtains an ExamPastViewModel through the
 * list activity's setViewModel call.
 */
package exam.index.listener.mocklist

import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct
import com.zallerel.hdf.exam.viewmodel.ExamPastViewModel

class PastViewModelLazy(private val activity: ExamOnlineMockListAct) : Function0<ExamPastViewModel> {
    override fun invoke(): ExamPastViewModel {
        return activity.setViewModel(ExamPastViewModel::class.java)
    }
}
