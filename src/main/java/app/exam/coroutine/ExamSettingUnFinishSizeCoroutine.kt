/*
 * Fetches the number of unfinished sheets for a subject and user and posts it to unFinishSize.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun examSettingUnFinishSizeCoroutine(
    viewModel: ExamSettingViewModel,
    p: ProfessionSubjectEntity?,
    user: User?
) = viewModel.run {
    repository.fetchSettingUnFinishSheetSize(
        p?.subjectId ?: 0L,
        user?.id ?: 0L
    ).let { unFinishSize.postValue(it.data ?: 0) }
}
