/*
 * Fetches one page of the user's papers using the view model's pageIndex and pageSize. It posts a
 * LoadDataEvent with the list and a last-page flag, or a LoadErrorEvent with code "-1". Both
 * events carry isRefresh.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.viewmodel.ExamPaperMeViewModel
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.arch.ResultData
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

// 从ExamPaperMeViewModel提取的子协程
internal class PaperLoadDataCoroutine(
    private val viewModel: ExamPaperMeViewModel,
    private val subject: ProfessionSubjectEntity?,
    private val user: User?,
    private val isRefresh: Boolean
) {

    suspend operator fun invoke() {
        val result: DataResult<*> = viewModel.repository.getMePaperList(
            subject?.subjectId ?: 0L,
            user?.id ?: 0L,
            viewModel.pageIndex, viewModel.pageSize
        )

        if (result.isSuccess) {
            // A successful call with null data is still reported as an error, and the method
            // returns without posting a data event.
            val resultData: ResultData<*> = result.getData() as ResultData<*>?
                ?: run {
                    viewModel.loadErrorEvent.value = LoadErrorEvent(isRefresh, "-1", "未查询到记录")
                    return
                }
            val page = resultData.getPage()
            // This is the last page once the current page reaches the total, e.g. page 3 of 3
            // gives true. When there is no page info it is false.
            val isLastPage = page != null && page.getCurrentPage() >= page.getTotalPageSize()
            // A null list posts as empty.
            val list = resultData.getReturnData() as List<ExamPaper>? ?: listOf()
            viewModel.loadDataEvent.value = LoadDataEvent(list, isRefresh, isLastPage)
        } else {
            viewModel.loadErrorEvent.value =
                LoadErrorEvent(isRefresh, "-1", result.getMessage())
        }

    }
}
