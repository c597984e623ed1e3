/*
 * Turns a paper-list load failure into a LoadErrorEvent on the view model, keeping the code, the
 * message and whether the failed load was a refresh.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperMeViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

// 从ExamPaperMeViewModel提取的子协程
internal class LoadDataErrorHandler(
    private val viewModel: ExamPaperMeViewModel,
    private val isRefresh: Boolean
) {

    suspend operator fun invoke(errorCode: String, errorMessage: String) {
        viewModel.loadErrorEvent.value =
            LoadErrorEvent(isRefresh, errorCode, errorMessage)
    }
}
