/*
 * Forwards a chapter pay-mode failure's code and message, unchanged, to the view model's UI state
 * as an error.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

// 从ExamMenuListViewModel提取的子协程
internal class ChapterPayModeErrorHandler(
    private val viewModel: ExamMenuListViewModel
) {

    suspend operator fun invoke(code: String, message: String) {
        viewModel.uiStateResource.showError(code, message)
    }
}
