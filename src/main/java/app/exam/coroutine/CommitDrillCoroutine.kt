/*
 * Submits an answer sheet and clears the pending tip; on success it shows a confirmation and
 * reloads personal data for the exam and the sheet's paper.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel

suspend fun commitDrillCoroutine(viewModel: OnlineMockViewModel,answer: QuestionAnswerSheet, examId: Long) {
    val re = viewModel.repository.commitAnswerSheet(answer)
    viewModel.getUiStateResource().dismissTips()
    if (re.isSuccess) {
        viewModel.getUiStateResource().showSuccess("提交成功")
        viewModel.getPersonData(examId, answer.paperId)
    } else {
        viewModel.getUiStateResource().showError("", re.message ?: "")
    }
}
