/*
 * Ignores its code and message and simply clears resultBanner to null.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperViewModel

suspend fun bannerErrorCoroutine(
    viewModel: ExamPaperViewModel,
    code: String,
    message: String
) {
    viewModel.resultBanner.value = null
}
