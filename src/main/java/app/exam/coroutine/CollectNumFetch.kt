/*
 * Fetches the error-question count for a subject and user and posts it to the view model's
 * collect-number field.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class CollectNumFetch(
    private val viewModel: ExamDailyViewModel,
    private val subject: ProfessionSubjectEntity,
    private val user: User
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.getErrorQuestionCount(
            subject.subjectId,
            user.id
        )
        // A null count is posted as 0, so observers get a number rather than null from this fetch.
        if (result.data == null) {
            viewModel.resultCollectNum.postValue(0)
        } else {
            viewModel.resultCollectNum.postValue(result.data)
        }
    }
}
