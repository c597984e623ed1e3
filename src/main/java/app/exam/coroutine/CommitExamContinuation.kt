/*
 * Shows a progress message, then launches the answer-commit coroutine on the view model. Any
 * failure's code and message go to the error UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.PaperViewModel

suspend fun PaperViewModel.commitExam(answerSheet: QuestionAnswerSheet) {
    uiStateResource.showProcessed("正在提交答题数据")
    launch(
        block = {
            PaperCommitAnswersCoroutine(this, answerSheet)()
        },
        error = { code, message ->
            uiStateResource.showError(code, message)
        }
    )
}
