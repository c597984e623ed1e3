/*
 * Builds an answer sheet from the user's wrong questions for a paper: it shows a progress tip,
 * fetches the questions, and passes a non-empty result to createSheet.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun generateErrorSheet(
    viewModel: ExamAnswerSheetViewModel,
    subjectEntity: ProfessionSubjectEntity?,
    user: User,
    paperId: Long,
    sheetName: String
) {
    viewModel.uiStateOf
        .showProcessed("正在创建答题卡数据")
    val result = viewModel.repository
        .getWrongQuestions(
            subjectEntity?.subjectId ?: 0L,
            user.id, paperId
        )
    // Null or empty data posts an error message and stops, so createSheet here only receives
    // questions; the progress tip is not dismissed on this path.
    if (result.data.isNullOrEmpty()) {
        viewModel.resultChapterError.postValue("没有查到当前目录下的试题，生成答题卡失败")
        return
    }
    viewModel.createSheet(
        result,
        subjectEntity,
        paperId,
        sheetName,
        user,
        6
    )
}
