/*
 * Loads the answer sheets matching this sheet's id, subject and user, then saves and publishes the
 * first match. Tips are dismissed before the outcome is checked, so every path clears them. A
 * failed call, an empty or null list, or a null first entry each show an error instead of
 * publishing.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

internal class JoinAnswerCoroutine(
    private val viewModel: ExamMockViewModel,
    private val sheet: QuestionAnswerSheet
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result = viewModel.examRepository.getAnswerSheetsByKey(
            sheet.id,
            sheet.subjectId,
            sheet.userId
        )
        viewModel.uiState.dismissTips()
        if (!result.isSuccess()) {
            viewModel.uiState.showError("-1", result.message ?: "")
        } else {
            val sheets = result.data as List<QuestionAnswerSheet>?
            val size = (sheets?.size ?: 0)
            if (size <= 0) {
                // Both not-found cases show the same message with an empty code, not -1.
                viewModel.uiState.showError("","没有查到答题卡信息")
            } else {
                // This local sheet shadows the constructor property; from here on it refers to the
                // fetched sheet.
                val sheet = sheets?.firstOrNull()
                if (sheet==null) {
                    viewModel.uiState.showError("","没有查到答题卡信息")
                } else {
                    // The sheet is saved to the answer sheet repository before it is posted to
                    // answerSheetLiveData.
                    viewModel.answerSheetRepository.saveChapterSheet(
                        sheet
                    )
                    viewModel.answerSheetLiveData.postValue(sheet)
                }
            }
        }
    }
}
