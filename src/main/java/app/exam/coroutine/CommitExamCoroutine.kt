/*
 * Shows a progress tip, then launches SubmitAnswersCoroutine with CommitExamErrorHandler as its
 * failure callback. Both get this instance so they can read the sheet, ids, source and view model.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel

// 从OnlineMockViewModel提取的子协程
internal class CommitExamCoroutine(
    val viewModel: OnlineMockViewModel,
    val sheet: QuestionAnswerSheet,
    val examId: Long,
    val paperId: Long,
    val source: String
) {

    suspend operator fun invoke() {
        viewModel.uiStateResource.showProcessed("正在提交答题数据")

        // The submit step dismisses the tip once the commit call returns.
        viewModel.launch(
            { SubmitAnswersCoroutine(this@CommitExamCoroutine)() },
            { code, message -> CommitExamErrorHandler(this@CommitExamCoroutine)(code, message) }
        )
    }
}
