/*
 * Wraps ExamAnalysisAct as a no-argument function returning ExamAnalysisViewModel. Each invoke
 * asks the activity's setViewModel for that class and casts the untyped result, so a different
 * returned type throws ClassCastException.
 */
package exam.index.analysis.binding

import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct
import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel

class AnalysisViewModelProvider(private val act: ExamAnalysisAct) : () -> ExamAnalysisViewModel {
    override fun invoke(): ExamAnalysisViewModel {
        return act.setViewModel(ExamAnalysisViewModel::class.java) as ExamAnalysisViewModel
    }
}
