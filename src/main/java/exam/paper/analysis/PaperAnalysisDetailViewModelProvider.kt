/*
 * Function object that yields the detail screen's view model by passing its class to the
 * activity's setViewModel and returning whatever that gives back.
 */
package exam.paper.analysis

import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisDetailAct
import com.zallerel.hdf.exam.viewmodel.ExamPaperAnalysisDetailViewModel

class PaperAnalysisDetailViewModelProvider(private val activity: PaperAnalysisDetailAct) : () -> ExamPaperAnalysisDetailViewModel {

    override fun invoke(): ExamPaperAnalysisDetailViewModel {
        return activity.setViewModel(ExamPaperAnalysisDetailViewModel::class.java)
    }
}
