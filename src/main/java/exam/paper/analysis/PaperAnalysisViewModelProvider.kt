/*
 * Function object that supplies the analysis list's view model by giving the view model class to
 * the activity's setViewModel.
 */
package exam.paper.analysis

import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct
import com.zallerel.hdf.exam.viewmodel.PaperAnalysisViewModel

class PaperAnalysisViewModelProvider(private val activity: PaperAnalysisAct) : () -> PaperAnalysisViewModel {

    override fun invoke(): PaperAnalysisViewModel {
        return activity.setViewModel(PaperAnalysisViewModel::class.java)
    }
}
