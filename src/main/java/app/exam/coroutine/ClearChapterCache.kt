package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun clearChapterCache(
    viewModel: ExamSettingViewModel,
    subjectEntity: ProfessionSubjectEntity?,
    user: User?
) {
    // A missing subject or user falls back to id 0.
    val result = ExamSettingViewModel.repositoryOf(viewModel)
        .clearChapterAll(subjectEntity?.subjectId ?: 0L, user?.id ?: 0L)
    if (result.isSuccess) {
        ExamSettingViewModel.uiStateOf(viewModel).dismissTips("清空完成")
        // Reload runs only after a successful clear.
        viewModel.reload()
    } else {
        ExamSettingViewModel.uiStateOf(viewModel).showError("-1", "清空失败")
    }
}
