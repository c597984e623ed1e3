/*
 * Loads the paper analysis for a subject and user, sending 0 for any missing id. Success yields
 * the analysis plus a LoadDataEvent of its view table, and other outcomes yield a LoadErrorEvent
 * carrying the start flag.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.PaperAnalysisViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun paperAnalysisLoader(
    viewModel: PaperAnalysisViewModel,
    subjectEntity: ProfessionSubjectEntity?,
    user: User?,
    start: Boolean
) {
    val subjectId = subjectEntity?.subjectId ?: 0L
    val result = viewModel.repository.getPaperAnalysis(subjectId, user?.id ?: 0L)
    if (result.isSuccess()) {
        // A successful result without data is still reported as an error, and the function returns
        // early.
        val paperAnalysis = result.getData() ?: run {
            viewModel.resultError.value = LoadErrorEvent(start, "-1", "未查询到记录")
            return
        }
        // The analysis is posted, but the load event is set directly.
        viewModel.resultPaperAnalysis.postValue(paperAnalysis)
        viewModel.resultLoadData.value = LoadDataEvent(
            paperAnalysis.viewTable ?: emptyList(),
            start,
            true
        )
    } else {
        viewModel.resultError.value =
            LoadErrorEvent(start, "-1", result.getMessage())
    }
}
