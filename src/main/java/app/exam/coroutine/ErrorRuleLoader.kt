/*
 * Fetches the error rule for the subject and user, passes it to clearByRule, then publishes it on
 * resultRule. Missing ids become 0.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun ExamErrorViewModel.resumeErrorRule(profession: ProfessionSubjectEntity?, user: User?) {
    val r = repository.fetchErrorRule(
        profession?.subjectId ?: 0,
        user?.id ?: 0
    )
    // On failure nothing is posted, so resultRule keeps its earlier value.
    if (r.isSuccess()) {
        r.data?.let { clearByRule(it) }
        resultRule.value = r.data
    }
}
