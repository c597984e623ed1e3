package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun ExamPaperDetailViewModel.joinExamBlock(
    userEntity: User,
    paperId: Long,
    subjectEntity: ProfessionSubjectEntity?,
    title: String
) {
    // Joining returns the paper's questions, which drive both the removal and the sheet creation.
    val result = repository.joinExam(paperId, userEntity.id)
    if (result.isSuccess) {
        // Stored questions for this paper are replaced (source 1, where the answer page reads a
        // paper's) before the sheet is built from the same result.
        questionRepository.removeQuestions((result.data ?: emptyList()).map { it.id }, 1)
        questionRepository.uploadQuestions(result.data ?: emptyList(), 1)
        createSheet(result, subjectEntity, paperId, title, userEntity, 2)
        uiState.dismissTips()
    } else {
        // The error goes both to resultError and to the UI state; a null message is shown as an
        // empty string.
        resultError.postValue(result.message)
        uiState.showError("", result.message ?: "")
    }
}
