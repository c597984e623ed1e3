/*
 * Submits the online mock answers for one exam and sheet. On success it calls joinExam again for
 * that exam and sheet and then clears the tip. On failure it posts the message and shows it as an
 * error.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel
import com.zallerel.module_public.entity.User

class ComplementExamTask internal constructor(
    private val viewModel: ExamOnlineMockViewModel,
    private val user: User,
    private val examId: Long,
    private val sheetId: Long,
    private val paperName: String,
    private val source: String,
    private val paperType: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result =
            viewModel.repository.submitOnlineMockAnswers(user.id, examId, sheetId, paperName)
        if (result.isSuccess) {
            viewModel.joinExam(source, paperType, examId, sheetId, "N", 5)
            viewModel.uiStateResource.dismissTips()
        } else {
            viewModel.resultError.postValue(result.message)
            // The empty code string is passed as-is, and a null message is shown as an empty
            // string, while resultError receives the message unchanged.
            viewModel.uiStateResource.showError("", result.message ?: "")
        }
    }
}
