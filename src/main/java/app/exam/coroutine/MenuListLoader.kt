/*
 * Decides between reloading and reporting: a false flag reloads the subject's menu list through
 * getMenuListOf with true, and a true flag publishes a LoadErrorEvent built from code and message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel.Companion.getMenuListOf
import com.zallerel.module_public.entity.LoadErrorEvent

suspend fun menuListLoader(
    viewModel: ExamMenuListViewModel,
    it: Boolean,
    subjectId: String,
    code: String,
    message: String
) {
    if (!it) {
        viewModel.getMenuListOf(subjectId, true)
    } else {
        viewModel.resultMenuError.value = LoadErrorEvent(
            false, code, message
        )
    }
}
