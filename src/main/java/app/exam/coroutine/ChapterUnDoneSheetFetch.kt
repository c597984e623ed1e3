/*
 * Chooses between resuming and creating a chapter practice sheet: it fetches the stored sheet for
 * subject, menu item and user, then posts it for resuming or asks for a new one.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun fetchChapterUnDoneSheet(
    viewModel: ExamAnswerSheetViewModel,
    subjectEntity: ProfessionSubjectEntity?,
    menuResult: QuestionMenuResult,
    user: User
) {
    //拉取未完成的章节练习
    val result = viewModel.repository
        .getSheetOfChapter(
            subjectEntity?.subjectId ?: 0L, menuResult.id, user.id
        )
    // A sheet counts as unfinished only while answerNum is below totalQuestionNum, e.g. 3 of 10
    // resumes, while 10 of 10 generates a new sheet.
    if (result.data != null && result.data!!.answerNum < result.data!!.totalQuestionNum) {
        viewModel.resultLastSheet.postValue(
            Pair(
                menuResult,
                result.data
            )
        )
        return
    }
    //如果目录下没有未完成的章节练习，生成新的章节练习
    viewModel.generateChapterSheet(
        menuResult.id, menuResult.name
    )
}
