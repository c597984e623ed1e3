/*
 * Commits an answer sheet through the mock view model's repository, dismissing tips on success and
 * otherwise showing the returned message as an error.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

class CommitSheetFetch(
    private val viewModel: ExamMockViewModel,
    private val sheet: QuestionAnswerSheet
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.commitAnswerSheet(sheet)
        if (result.isSuccess) {
            viewModel.uiState.dismissTips()
        } else {
            // The code is empty here, and a null message becomes an empty string.
            viewModel.uiState.showError("", result.message ?: "")
        }
    }
}
