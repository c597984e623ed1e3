/*
 * Posts the failure message to analysisError, the same field unsuccessful fetches use.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperAnalysisDetailViewModel

suspend fun examPaperAnalysisDetailErrorHandler(
    viewModel: ExamPaperAnalysisDetailViewModel,
    code: String,
    message: String
) = viewModel.run { analysisError.postValue(message) }
