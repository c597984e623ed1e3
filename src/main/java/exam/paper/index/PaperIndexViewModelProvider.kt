/*
 * Function object that returns the home screen's view model, obtained from the activity's
 * setViewModel for ExamPaperViewModel.
 */
package exam.paper.index

import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.hdf.exam.viewmodel.ExamPaperViewModel

class PaperIndexViewModelProvider(private val activity: PaperIndexAct) : () -> ExamPaperViewModel {

    override fun invoke(): ExamPaperViewModel {
        return activity.setViewModel(ExamPaperViewModel::class.java)
    }
}
