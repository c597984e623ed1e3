/*
 * Fetches the exam analysis for the given user id. On success it dismisses tips and posts the data
 * to resultAnalysis. Otherwise it shows the message with code -1, using empty text when the
 * message is null.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel
import com.zallerel.module_public.entity.User

internal class AnalysisFetchCoroutine(private val viewModel: ExamAnalysisViewModel, private val user: User) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        val result = viewModel.repository.getExamAnalysis(user.id)
        if (result.isSuccess()) {
            viewModel.uiState.dismissTips()
            viewModel.resultAnalysis.postValue(result.data)
        } else {
            viewModel.uiState.showError("-1", result.message ?: "")
        }
    }
}
