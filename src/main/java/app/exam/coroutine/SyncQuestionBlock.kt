/*
 * Runs two requests in order for one subject: first the latest sync record, then a question sync
 * starting from that record's syncTime.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun ExamSyncViewModel.syncQuestionBlock(
    subjectEntity: ProfessionSubjectEntity?,
    userEntity: User?
) {
    // A missing subject, user or record falls back to 0, so both requests still run.
    val result = getRepository().fetchSyncRecord(
        subjectEntity?.subjectId ?: 0
    )
    resultLastVersion.value = result.data
    // This request needs the first one's syncTime, so the two calls can't be reordered.
    val syncResult = getRepository().syncQuestion(
        userEntity?.id ?: 0,
        subjectEntity?.subjectId ?: 0,
        result.data?.syncTime ?: 0
    )
    resultSync.value = syncResult.data
}
