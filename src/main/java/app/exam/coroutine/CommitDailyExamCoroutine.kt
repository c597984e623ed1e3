/*
 * Submits a daily answer sheet under a freshly generated UUID. The sheet is saved through
 * sheetRepository and a toast shown only after the upload succeeds; otherwise an error is shown.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.ExamDailyResultViewModel
import java.util.UUID

suspend fun commitDailyExamCoroutine(
    viewModel: ExamDailyResultViewModel,
    answerSheet: QuestionAnswerSheet
) {
    //1、首先生成uuid
    answerSheet.uuid = UUID.randomUUID().toString()
    //2、提交答题卡，成功后再保存
    val result = viewModel.repository.uploadAnswerSheet(answerSheet)
    if (!result.isSuccess()) {
        viewModel.uiStateOf.showError("-1", result.getMessage() ?: "")
    } else {
        // Tips are dismissed before saving, so the toast is not hidden behind them.
        viewModel.uiStateOf.dismissTips()
        viewModel.sheetRepository.saveChapterSheet(answerSheet)
        viewModel.uiStateOf.showToast("提交成功")
    }
}
