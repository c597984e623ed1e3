/*
 * Fetches the finished sheet count in viewModelScope and posts it to finishSizeOf.
 */
package app.exam.coroutine

import androidx.lifecycle.viewModelScope
import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import kotlinx.coroutines.launch

//获取结束数量
fun ExamSettingViewModel.finishSizeCoroutine(
  entity: ProfessionSubjectEntity?,
  user: User?
) = viewModelScope.launch {
    // A null entity or user sends id 0, and null data posts 0, so observers never see null.
    repository.fetchSettingFinishedSheetSize(entity?.subjectId ?: 0, user?.id ?: 0).let {
        finishSizeOf.postValue(it.data ?: 0)
    }
}
