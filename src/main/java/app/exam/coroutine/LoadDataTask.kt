/*
 * Fetches one page of answer sheets, 20 per page, at the view model's current pageIndex, and turns
 * the response into a LoadDataEvent. On failure it posts a LoadErrorEvent with code "-1" and the
 * returned message. isRefresh is passed through to either event unchanged, and pageIndex is not
 * advanced here.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class LoadDataTask(
    private val viewModel: ExamMockViewModel, private val subject: ProfessionSubjectEntity,
    private val user: User,
    private val isRefresh: Boolean
) {
    suspend operator fun invoke() {
        val responseEntity = viewModel.repository.getAnswerSheets(
            subject.subjectId, user.id
            , "9", viewModel.pageIndex, 20
        )
        if (responseEntity.isSuccess) {
            // The last-page flag is true when currentPage has reached totalPageSize, e.g. page 3
            // of 3. It is also true when the page info is missing, so paging stops.
            viewModel.loadData.value = LoadDataEvent(
                responseEntity.data?.returnData ?: emptyList(),
                isRefresh,
                responseEntity.data?.page?.let { it.currentPage >= it.totalPageSize } ?: true
            )
        } else {
            viewModel.loadError.value =
                LoadErrorEvent(isRefresh, "-1", responseEntity.message ?: "")
        }
    }
}
