/*
 * Asks the settings repository to clear the stored last chapter for a subject and user, then
 * reports the outcome through the view model's UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel

internal class ClearCacheChapterLastLoader(
    private val viewModel: ExamSettingViewModel,
    private val subjectEntity: com.zallerel.module_public.entity.ProfessionSubjectEntity?,
    private val user: com.zallerel.module_public.entity.User?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null subject or user is sent as id 0L.
        val clearResult = viewModel.repository.clearChapterLast(
            subjectEntity?.subjectId ?: 0L,
            user?.id ?: 0L
        )
        if (clearResult.isSuccess) {
            viewModel.uiState.dismissTips("清空完成")
        } else {
            // Failure reports a fixed code "-1" with a fixed message.
            viewModel.uiState.showError("-1", "清空失败")
        }
    }
}
