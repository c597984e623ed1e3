/*
 * Error callback that ignores the code and writes the message into resultExamResultSheetId, the
 * field LastMockLoader also fills on failure.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

internal class LastMockErrorHandler(private val viewModel: ExamOnlineMockViewModel) : suspend (String, String) -> Unit {
    override suspend fun invoke(code: String, message: String) {
        viewModel.resultExamResultSheetId.value = message
    }
}
