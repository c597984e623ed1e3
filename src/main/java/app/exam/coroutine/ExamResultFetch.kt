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
    val result = ExamOnlineMockViewModel.repositoryOf(viewModel).getExamResult(
        examId,
        paperId, user.id
    )
    if (!result.isSuccess) {
        ExamOnlineMockViewModel.uiStateOf(viewModel).showError(
            "",
            result.message ?: ""
        )
        return
    }
    ExamOnlineMockViewModel.uiStateOf(viewModel).dismissTips()
    // A successful result without appAnswerCardDto throws at the !! below.
    val mockResult = result.data?.appAnswerCardDto
    // Named "subject-exam" before saving, so the stored sheet carries that name.
    mockResult?.sheetName = "$subjectName-$examName"
    ExamOnlineMockViewModel.sheetRepositoryOf(viewModel).saveChapterSheet(
        mockResult!!
    )
    // The saved sheet's id is posted only after the save returns.
    ExamOnlineMockViewModel.joinResultErrorOf(viewModel).postValue(
        mockResult.id
    )
}
