/*
 * Clears unfinished sheets for a subject and user, then either dismisses the tips and refreshes,
 * or shows a "-1" error.
 */
package app.exam.coroutine

import androidx.lifecycle.viewModelScope
import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import kotlinx.coroutines.launch

//刪除緩存
fun ExamSettingViewModel.clearUnfinishCacheCoroutine(entity: ProfessionSubjectEntity?, user: User?) =
  viewModelScope.launch {
   // A missing entity or user sends id 0.
   repository.clearUnfinished( entity?.subjectId?:0,user?.id?:0).let {
    if (it.isSuccess) {
     uiState.dismissTips("清空完成")
     refresh()
    } else {
     uiState.showError("-1", "清空失败")
    }
   }
  }
