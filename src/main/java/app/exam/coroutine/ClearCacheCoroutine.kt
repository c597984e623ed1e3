/*
 * Clears cached data for the subject and user, using 0 for either when null, then shows the
 * outcome and refreshes only on success.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun ExamSettingViewModel.clearCacheFinishCoroutine(
    currenSubject: ProfessionSubjectEntity?,
    currentUser: User?){

    val simpleResult = repository.clearCache(currenSubject?.subjectId ?: 0, currentUser?.id ?: 0)
    if(simpleResult.isSuccess) {
        uiState.dismissTips("清空完成")
        refresh()
    }
    else
        uiState.showError("-1", "清空失败")
}
