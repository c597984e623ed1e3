/*
 * Requests analysis suggestions for the user and subject, with subject id 0 when the subject is
 * null. It posts the data to resultSuggest on success, or the error message to resultSuggestError
 * otherwise.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class SuggestResultTask(
    private val viewModel: ExamAnalysisViewModel,
    private val user: User,
    private val subject: ProfessionSubjectEntity?
) {
    suspend operator fun invoke() {
        val ret = viewModel.repository.getExamAnalysisSuggest(
            user.id, subject?.subjectId
                ?: 0
        )
        if (ret.isSuccess) {
            viewModel.resultSuggest.postValue(ret.data)
        } else {
            viewModel.resultSuggestError.postValue(ret.message)
        }
    }
}
