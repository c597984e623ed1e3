/*
 * Sends a remove request with the given params. On success it publishes marked and dismisses tips;
 * on failure it shows code -1.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel

suspend fun ExamMockViewModel.removePaper(params: String, marked: Int) {
    val r = repository.fetchText(params)
    if (r.isSuccess()) {
        removePaperResult.value = marked.toInt()
        uiState.dismissTips()
    } else {
        // A null message is shown as an empty string.
        uiState.showError("-1", r.message ?: "")
    }
}
