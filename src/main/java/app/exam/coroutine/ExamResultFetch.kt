/*
 * Fetches a mock exam result and reports failure through the UI state; on success it names the
 * returned answer card after the subject and exam, saves it, and posts its id.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel
import com.zallerel.module_public.entity.User

suspend fun fetchExamResult(
    viewModel: ExamOnlineMockViewModel,
    examId: Long,
    paperId: Long,
    user: User,
    subjectName: String,
    examName: String
) {
    val result = viewModel.repository.getExamResult(
        user.id, examId,
        paperId
    )
    if (!result.isSuccess) {
        viewModel.uiStateOf.showError(
            "",
            result.message ?: ""
        )
        return
    }
    viewModel.uiStateOf.dismissTips()
    // A successful result without appAnswerCardDto returns here without saving.
    val mockResult = result.data?.appAnswerCardDto ?: return
    // The name joins both parts with a hyphen, e.g. Math and Final give Math-Final.
    mockResult?.sheetName = "$subjectName-$examName"
    viewModel.sheetRepository.saveChapterSheet(
        mockResult!!
    )
    viewModel.resultJoinError.postValue(
        mockResult.id
    )
}
