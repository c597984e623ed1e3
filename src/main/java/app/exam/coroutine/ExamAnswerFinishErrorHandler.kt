/*
 * Failure path for finishing a sheet: posts false, ignoring code and message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

suspend fun examAnswerFinishErrorHandler(viewModel: ExamAnswerViewModel, code: String, msg: String) =
    viewModel.run { finishResult.postValue(false) }
