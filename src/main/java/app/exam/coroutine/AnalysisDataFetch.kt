/*
 * Fetches index analysis for a subject and user through the daily view model's repository, then
 * posts two parts of the response to two separate observable fields.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class AnalysisDataFetch(
    private val viewModel: ExamDailyViewModel,
    private val subject: ProfessionSubjectEntity?,
    private val user: User?
) {
    suspend operator fun invoke() {
        // A null subject or user falls back to id 0L instead of skipping the request.
        val result = viewModel.repository.getIndexAnalysis(
            subject?.subjectId ?: 0L,
            user?.id ?: 0L
        )
        viewModel.resultAnalysis.postValue(result.data?.returnData)
        viewModel.resultDaily.postValue(result.data?.returnData1)
    }
}
