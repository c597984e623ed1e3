/*
 * Supplies an ExamAnswerViewModel for the analysis fragment on demand; each invoke asks the
 * fragment's setViewModel for that class and returns the result.
 */
package answer.callbacks

import com.zallerel.hdf.exam.ui_new.answer.ExamQuestionAnalysisFrag
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

/**
 * desc   : 分析页的viewModel
 */
class AnalysisAnswerViewModelProvider(
    private val fragment: ExamQuestionAnalysisFrag,
): Function0<ExamAnswerViewModel> {
    override fun invoke(): ExamAnswerViewModel {
        return fragment.setViewModel(ExamAnswerViewModel::class.java)
    }
}
