/*
 * Loads one page of exam papers for a subject and reports the outcome through the view model.
 * Success goes to dataEvent and failure goes to errorEvent, and the refresh flag is carried into
 * either event.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ProfessionSubjectEntity

class ExamPaperLoadCoroutine(private val viewModel: ExamPaperViewModel, private val entity: ProfessionSubjectEntity?, private val refresh: Boolean):
        suspend () -> Unit {
    override suspend fun invoke() {
        // A null entity falls back to subject id 0. Page number and size are read from the view
        // model at call time.
        val attainment = viewModel.fetchRepository().getPaperList(
            subjectId = entity?.subjectId ?: 0,
            pageNum = viewModel.pageNum,
            pageSize = viewModel.pageSize
        )
        if (attainment.isSuccess) {
            // A successful response with null data is still reported as an error, with code "-1".
            attainment.data?.run {
                // Last-page flag is true once currentPage reaches totalPageSize, for example page
                // 3 of 3. A missing page object counts as not last.
                val page = page?.run { currentPage >= totalPageSize }?: false
                // A null returnData is sent as an empty list.
                viewModel.dataEvent.value = LoadDataEvent(returnData?.run { this } ?: listOf(), refresh, page) // 通知加载数据成功
            }?: run { viewModel.errorEvent.value = LoadErrorEvent(refresh, "-1", "未查询到记录") }
        } else {
            viewModel.errorEvent.value = LoadErrorEvent(refresh, "-1", attainment.message) // 通知加载数据失败
        }
    }
}
