/*
 * Clears chapter progress for the subject and user, using 0 for missing ids; success shows a
 * completion tip and refreshes, and failure shows an error with code -1.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun clearChapterCache(
    viewModel: ExamSettingViewModel,
    subjectEntity: ProfessionSubjectEntity?,
    user: User?
) {
    val result = viewModel.repository
        .clearChapterRequest(subjectEntity?.subjectId ?: 0L, user?.id ?: 0L)
    if (result.isSuccess) {
        viewModel.uiState.dismissTips("清空完成")
        viewModel.refresh()
    } else {
        viewModel.uiState.showError("-1", "清空失败")
    }
}
