/*
 * Requests the online mock result for a subject, user and paper. On success it dismisses the tips
 * and publishes the data. On failure it writes a message into resultExamResultSheetId instead. A
 * null subject or user is sent as 0L.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

internal class LastMockLoader(
    private val viewModel: ExamOnlineMockViewModel,
    private val subjectEntity: com.zallerel.module_public.entity.ProfessionSubjectEntity?,
    private val user: com.zallerel.module_public.entity.User?,
    private val paperId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        val dataState = viewModel.repository.getOnlineMock(
            subjectEntity?.subjectId ?: 0L,
            user?.id ?: 0L,
            paperId
        )
        if (dataState.isSuccess) {
            viewModel.uiState.dismissTips()
            viewModel.getOnlineMockResult().value = dataState.data
        } else {
            // When the failed result carries no message, a fixed fallback text is used.
            viewModel.resultExamResultSheetId.value = dataState.message ?: "没有查到模考信息"
        }
    }
}
