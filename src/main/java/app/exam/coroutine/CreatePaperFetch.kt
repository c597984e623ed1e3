/*
 * Submits a record for a subject and user; on success it flags the paper as ready and dismisses
 * tips, otherwise it shows the failure message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class CreatePaperFetch(
    private val viewModel: ExamMockViewModel,
    private val paperType: Int,
    private val subject: ProfessionSubjectEntity,
    private val user: User
) {
    suspend operator fun invoke() {
        // The first argument is true only when paperType is 3; every other value passes false.
        val result = viewModel.repository.submitRecord(
            paperType == 3,
            subject.subjectId,
            user.id
        )
        if (result.isSuccess) {
            viewModel.resultPaper.value = true
            viewModel.uiState.dismissTips()
        } else {
            // Failures always carry the fixed code "-1", with a null message shown as an empty
            // string.
            viewModel.uiState.showError("-1", result.message ?: "")
        }
    }
}
