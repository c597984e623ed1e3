/*
 * Passes an error's code and message unchanged to the analysis view model's uiState error display.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel

internal class AnalysisErrorHandler(private val viewModel: ExamAnalysisViewModel) : suspend (String, String) -> Unit {
    override suspend operator fun invoke(code: String, message: String) {
        viewModel.uiState.showError(code, message)
    }
}
