/*
 * Clears the analysis banner LiveData to null on any error and ignores the code and message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel

internal class AnalysisBannerErrorHandler(private val viewModel: ExamAnalysisViewModel) :
    suspend (String, String) -> Unit {
    override suspend operator fun invoke(code: String, message: String) {
        viewModel.resultBanner.value = null
    }
}
