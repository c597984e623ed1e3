/*
 * Loads one page of past mocks and reports it through either loadDataEvent or loadErrorEvent. The
 * refresh flag picks which repository query runs. A missing subject or user is sent as id 0.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPastViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun ExamPastViewModel.loadData(refresh: Boolean, professionSubject: ProfessionSubjectEntity?, user: User?, isFirstPage: Boolean) {
    // A non-refresh load uses listPastMocks and a refresh uses listPastMocksByType. Both read the
    // view model's pageSize and currentPage.
    val dr = if (!refresh) {
        repository.listPastMocks(pageSize, currentPage, professionSubject?.subjectId?:0L, user?.id?:0L)
    } else {
        repository.listPastMocksByType(pageSize, currentPage, professionSubject?.subjectId?:0L, user?.id?:0L)
    }
    if (dr.isSuccess) {
        val result = dr.data
        if (result != null) {
            val listData = result.returnData ?: listOf()
            // true once the current page has reached the last page
            val total = if (result.page == null) false else result.page!!.currentPage >= result.page!!.totalPageSize
            // For example, page 3 of 3 gives true, while page 2 of 3, or a null page, gives false.
            loadDataEvent.value = LoadDataEvent(listData, isFirstPage, total)
        } else {
            loadErrorEvent.value = LoadErrorEvent(isFirstPage, "-1", "未查询到记录")
        }
    } else {
        loadErrorEvent.value = LoadErrorEvent(isFirstPage, "-1", dr.message)
    }
}
